/*
 * Payment request shared by deposit, recharge and order payment. Every field, the amount included,
 * is a string, so the codes in the comments travel as text such as "1".
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 充值、缴押金和支付订单的入参
 */
public class WeChatPayOutBody extends OutBody {

    private String userID;
    /**
     * Amount in yuan, as text; nothing here parses or checks it.
     */
    private String money; //元
    private String type; //0:押金，1:充值，2:支付订单
    private String rechargeType; //1:支付宝，2:余额

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
