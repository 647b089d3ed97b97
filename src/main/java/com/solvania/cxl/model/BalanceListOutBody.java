/*
 * Request for one page of a user's bill entries, filtered by type, as plain settable fields with
 * no checks.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 账单明细的入参（分页）
 */
public class BalanceListOutBody extends OutBody {

    private String userID;
    private int type; //0:消费，1:充值
    /**
     * Pages count from 1, so 0 is not a valid first page.
     */
    private int pageNum; //从1开始
    /**
     * No default here; an unset size stays 0.
     */
    private int pageSize;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
