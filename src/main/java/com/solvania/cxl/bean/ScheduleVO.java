/*
 * Holds one riding record: its date text, vehicle number, time, distance, charged and real amounts
 * and an isPay flag, on top of whatever InBody supplies.
 */
package com.solvania.cxl.bean;

import com.solvania.cxl.model.base.InBody;

/**
 * des     ：日程的数据Bean对象
 */

public class ScheduleVO extends InBody {
    /**
     * The date is kept as text in the form shown beside it, and the class never parses it.
     */
    private String ridingDate;//": "4/30/2019 7:21:00 AM",
    private String carNum;
    private float ridingTime;
    /**
     * ridingMoney and realMoney are stored separately; neither is computed from the other or from
     * time or distance.
     */
    private float ridingMoney;
    private float ridingDistance;
    /**
     * isPay is kept as an int. isPay() returns true for any nonzero value, so 1, 2 and -1 all read
     * true and only 0 reads false.
     */
    private int isPay;
    private float realMoney;

    public boolean isPay() {
        return isPay != 0;
    }

    public String getRidingDate() {
        return ridingDate;
    }

    public void setRidingDate(String ridingDate) {
        this.ridingDate = ridingDate;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public float getRidingTime() {
        return ridingTime;
    }

    public void setRidingTime(float ridingTime) {
        this.ridingTime = ridingTime;
    }

    public float getRidingMoney() {
        return ridingMoney;
    }

    public void setRidingMoney(float ridingMoney) {
        this.ridingMoney = ridingMoney;
    }

    public float getRidingDistance() {
        return ridingDistance;
    }

    public void setRidingDistance(float ridingDistance) {
        this.ridingDistance = ridingDistance;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(float realMoney) {
        this.realMoney = realMoney;
    }
}
