/*
 * Holds a reply made of one list of ViolationTypeVO entries, with a plain getter and setter.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.ViolationTypeVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: ViolationInBody.java 描述: 停车需知的回参
 ***************************************************************************/
public class ViolationInBody extends InBody {

    /**
     * The field name is used as written by both accessors; it stays null until set, and the getter
     * returns the stored list.
     */
    private ArrayList<ViolationTypeVO> violationaTypeList;

    public ArrayList<ViolationTypeVO> getViolationaTypeList() {
        return violationaTypeList;
    }

    public void setViolationaTypeList(ArrayList<ViolationTypeVO> violationaTypeList) {
        this.violationaTypeList = violationaTypeList;
    }
}
