/*
 * Real-name request carrying the user id, the real name and the ID card number, held as plain
 * strings with no format checks.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 实名认证的入参
 */
public class CertificationOutBody extends OutBody {

    /**
     * The account that the verification applies to.
     */
    private String userID;
    private String realName;
    private String cardNum; //身份证号码

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
