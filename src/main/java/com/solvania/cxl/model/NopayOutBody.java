/*
 * Unpaid-order request that names only the user whose unpaid orders are wanted.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 未支付订单的入参
 */
public class NopayOutBody extends OutBody {

    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
