/*
 * Holds hard and non-hard fault category text with their counts, plus a select flag, as plain
 * fields with accessors and no logic.
 */
package com.solvania.cxl.bean;

public class FaultTypeVO {

    /**
     * hardFailNum : 0
     * hardFail : 车架、电池、电机、液晶仪表，控制器，电路硬件
     * noHardFailNum : 1
     * noHardFail : 感应器,锁噪，电门锁不关，制动失灵，转向失灵，通电打笛故障，空机保护故障，刹车发卡 ，制动拖滞，电门锁磨损，液晶屏稀缺（要。写代码）
     */

    private String hardFailNum;
    /**
     * The counts are stored as Strings, not numbers, as the sample above shows, so any arithmetic
     * on them needs parsing by the caller.
     */
    private String hardFail;
    private String noHardFailNum;
    private String noHardFail;
    /**
     * select is the only field with an initializer and does not appear in the sample, so it starts
     * false on every new object.
     */
    private boolean select=false;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getHardFailNum() {
        return hardFailNum;
    }

    public void setHardFailNum(String hardFailNum) {
        this.hardFailNum = hardFailNum;
    }

    public String getHardFail() {
        return hardFail;
    }

    public void setHardFail(String hardFail) {
        this.hardFail = hardFail;
    }

    public String getNoHardFailNum() {
        return noHardFailNum;
    }

    public void setNoHardFailNum(String noHardFailNum) {
        this.noHardFailNum = noHardFailNum;
    }

    public String getNoHardFail() {
        return noHardFail;
    }

    public void setNoHardFail(String noHardFail) {
        this.noHardFail = noHardFail;
    }
}
