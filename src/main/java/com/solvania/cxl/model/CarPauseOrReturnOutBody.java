/*
 * Car status request plus the type that chooses between temporary parking and returning the car.
 */
package com.solvania.cxl.model;

/**
 * 临时停车和还车的入参
 */
public class CarPauseOrReturnOutBody extends CarStatusOutBody {

    private int type; //0:临时停车，1:还车

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
