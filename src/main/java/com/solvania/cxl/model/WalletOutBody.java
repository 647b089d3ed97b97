/*
 * Wallet request naming the user; the id is fixed at construction and has no setter.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 我的钱包的入参
 */
public class WalletOutBody extends OutBody {

    private final String userID;

    public WalletOutBody(String uid) {
        this.userID = uid;
    }

    public String getUserID() {
        return userID;
    }
}
