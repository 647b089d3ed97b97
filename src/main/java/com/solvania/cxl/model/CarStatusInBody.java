/*
 * Holds a vehicle status reply: two text readings plus an int flag and a text prompt, each exposed
 * through a plain getter and setter.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.InBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: CarStatusInBody.java 描述: 车辆状态的回参
 ***************************************************************************/
public class CarStatusInBody extends InBody {

    /**
     * Kept as a String, so any numeric use of the reading needs parsing by the caller.
     */
    private String carElectric;
    private String carMileage;
    /**
     * An int field starts at 0, so a reply that never sets it reads as the not-allowed case.
     */
    private int supportRiding; //是否还车状态，1为可以还车，0为不可以
    /**
     * Left null unless set, so a caller showing it should check for null first.
     */
    private String noRidingPrompt; //不可以还车提示


    public String getCarElectric() {
        return carElectric;
    }

    public void setCarElectric(String carElectric) {
        this.carElectric = carElectric;
    }

    public String getCarMileage() {
        return carMileage;
    }

    public void setCarMileage(String carMileage) {
        this.carMileage = carMileage;
    }

    public int getSupportRiding() {
        return supportRiding;
    }

    public void setSupportRiding(int supportRiding) {
        this.supportRiding = supportRiding;
    }

    public String getNoRidingPrompt() {
        return noRidingPrompt;
    }

    public void setNoRidingPrompt(String noRidingPrompt) {
        this.noRidingPrompt = noRidingPrompt;
    }
}
