/*
 * Plain data holder for one bill-detail entry: a title, a date kept as text with no parsing here,
 * and an amount as a float.
 */
package com.solvania.cxl.bean;

/**
 * 账单明细的一条记录
 */
public class BalanceVO {

    private String title;
    private String date;
    private float money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
