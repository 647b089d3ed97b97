/*
 * Data holder for one fee tier, with plain getters and setters. All three values are doubles, and
 * nothing here checks that min is at most max or orders tiers by maxMoney.
 */
package com.solvania.cxl.bean;

/**
 * 收费标准的一档：maxMoney 为本档上限，min、max 为本档费率范围
 */
public class StandardVO {

    private double maxMoney;
    private double min;
    private double max;

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
