/*
 * Carries a fault report as an OutBody with four string fields: user ID, car number, a fault
 * number and free text. Each field stays null until its setter is called, and nothing checks the
 * values.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: FaultReportOutBody.java 描述: 故障上报的入参
 ***************************************************************************/
public class FaultReportOutBody extends OutBody {

    private String userID;
    private String carNum;
    /**
     * Held as a String even though it is a number field, so the caller's formatting is kept as
     * given.
     */
    private String failNum;
    /**
     * Separate from failNum, so a report can carry a coded fault, free text, or both.
     */
    private String otherFail;


    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getFailNum() {
        return failNum;
    }

    public void setFailNum(String failNum) {
        this.failNum = failNum;
    }

    public String getOtherFail() {
        return otherFail;
    }

    public void setOtherFail(String otherFail) {
        this.otherFail = otherFail;
    }
}
