/*
 * Data holder for one violation type: a code and a display name, both strings, plus a select flag
 * that starts false and is not tied to either of them.
 */
package com.solvania.cxl.bean;

/**
 * 违规类型
 */
public class ViolationTypeVO {

    private String violationaType; //类型编号
    private String violationa; //类型名称
    private boolean select;

    public String getViolationaType() {
        return violationaType;
    }

    public void setViolationaType(String violationaType) {
        this.violationaType = violationaType;
    }

    public String getViolationa() {
        return violationa;
    }

    public void setViolationa(String violationa) {
        this.violationa = violationa;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
