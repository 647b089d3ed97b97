/*
 * Carries a violation report as an OutBody: user ID and car number, a violation number and free
 * text, all strings with plain accessors.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: ViolationOutBody.java 描述: 违规上报的入参
 ***************************************************************************/
public class ViolationOutBody extends OutBody {

    private String userID;  //点位在范围内是不需要用户车辆编号参与
    private String carNum; //点位在范围内是不需要用户车辆编号参与
    /**
     * A String even though it is a number field, so the caller's value is sent as given.
     */
    private String violationNum;
    /**
     * Separate from violationNum, so a report can hold a coded violation, free text, or both.
     */
    private String otherViolation;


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

    public String getViolationNum() {
        return violationNum;
    }

    public void setViolationNum(String violationNum) {
        this.violationNum = violationNum;
    }

    public String getOtherViolation() {
        return otherViolation;
    }

    public void setOtherViolation(String otherViolation) {
        this.otherViolation = otherViolation;
    }
}
