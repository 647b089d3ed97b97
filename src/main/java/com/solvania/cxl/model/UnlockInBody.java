/*
 * Holds the reply after an unlock request: vehicle charge and position, cost, mileage, ride time
 * and distance, pay and unlock flags, nearby sites and a ride state. All members are plain fields
 * with getters and setters and no logic. Several fields share names with other reply classes but
 * use different types here.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.SiteVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: UnlockInBody.java 描述: 解锁后车辆信息的回参
 ***************************************************************************/
public class UnlockInBody extends InBody {

    /**
     * An int here, while CarStatusInBody and CarTrailInBody keep carElectric as a String.
     */
    private int carElectric;
    /**
     * Longitude and latitude are Strings, so map use needs parsing and a null check.
     */
    private String carLng;
    private String carLat;
    private String carMoney;
    private String carMileage;
    /**
     * A String here, but a float in CarTrailInBody.
     */
    private String cyclingTime;
    /**
     * An int here, while CarTrailInBody holds distance as a String.
     */
    private int distance;
    /**
     * The int flags default to 0 when the reply omits them.
     */
    private int isPay; //是否支付
    private int isUnlock; //是否解锁成功
    /**
     * Stays null when unset; the getter returns the stored list itself.
     */
    private ArrayList<SiteVO> siteList;
    /**
     * Kept as a String, so a check for "1" is a string comparison, and null means no value.
     */
    private String sRiding; //行程中，1进行中，0行程结束并产生账单

    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public int getDistance() {return distance;}

    public void setDistance(int distance) {this.distance = distance;}

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getCyclingTime() {
        return cyclingTime;
    }

    public void setCyclingTime(String cyclingTime) {
        this.cyclingTime = cyclingTime;
    }

    public String getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(String carMoney) {
        this.carMoney = carMoney;
    }

    public String getCarMileage() {
        return carMileage;
    }

    public void setCarMileage(String carMileage) {
        this.carMileage = carMileage;
    }

    public String getCarLng() {
        return carLng;
    }

    public void setCarLng(String carLng) {
        this.carLng = carLng;
    }

    public String getCarLat() {
        return carLat;
    }

    public void setCarLat(String carLat) {
        this.carLat = carLat;
    }

    public ArrayList<SiteVO> getSiteList() {
        return siteList;
    }

    public void setSiteList(ArrayList<SiteVO> siteList) {
        this.siteList = siteList;
    }

    /**
     * The lowercase s after get and set matches the field name, so the bean property stays
     * sRiding.
     */
    public String getsRiding() {
        return sRiding;
    }

    public void setsRiding(String sRiding) {
        this.sRiding = sRiding;
    }

    public int getCarElectric() {
        return carElectric;
    }

    public void setCarElectric(int carElectric) {
        this.carElectric = carElectric;
    }
}
