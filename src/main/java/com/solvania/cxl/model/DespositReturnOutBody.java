/*
 * Deposit refund request that names only the user whose deposit is returned.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 退押金的入参
 */
public class DespositReturnOutBody extends OutBody {

    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
