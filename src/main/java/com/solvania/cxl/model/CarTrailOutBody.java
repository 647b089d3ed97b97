package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 车辆轨迹的入参
 */
public class CarTrailOutBody extends OutBody {

    private String userID;
    private String carNum;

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
}
