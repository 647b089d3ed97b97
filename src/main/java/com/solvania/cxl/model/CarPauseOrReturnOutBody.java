package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 临时停车和还车的入参
 */
public class CarPauseOrReturnOutBody extends OutBody {

    private String userID;
    private String carNum;
    private int type; //0:临时停车，1:还车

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
