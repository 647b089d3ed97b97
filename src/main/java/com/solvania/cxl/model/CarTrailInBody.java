/*
 * Holds a vehicle trail reply: a charge reading, ride duration, distance, an in-site flag and a
 * list of TrailVO points, all through plain accessors.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.TrailVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: CarTrailInBody.java 描述: 车辆轨迹的回参
 ***************************************************************************/
public class CarTrailInBody extends InBody {

    private String carElectric;
    /**
     * Stored as a float here, while UnlockInBody keeps its ride time as a String.
     */
    private float cyclingTime;
    /**
     * A String here, but an int in UnlockInBody.
     */
    private String distance;
    private int isInSite; //是否还车状态，1为可以还车，0为不可以
    /**
     * Typed as ArrayList, not List, so the setter only accepts an ArrayList and the getter returns
     * the stored one directly.
     */
    private ArrayList<TrailVO> trailList;

    public String getCarElectric() {
        return carElectric;
    }

    public void setCarElectric(String carElectric) {
        this.carElectric = carElectric;
    }

    public float getCyclingTime() {
        return cyclingTime;
    }

    public void setCyclingTime(float cyclingTime) {
        this.cyclingTime = cyclingTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsInSite() {
        return isInSite;
    }

    public void setIsInSite(int isInSite) {
        this.isInSite = isInSite;
    }

    public ArrayList<TrailVO> getTrailList() {
        return trailList;
    }

    public void setTrailList(ArrayList<TrailVO> trailList) {
        this.trailList = trailList;
    }
}
