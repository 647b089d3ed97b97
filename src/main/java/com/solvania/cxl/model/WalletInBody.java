/*
 * Holds a wallet reply: a deposit flag compared against two named constants and a float balance.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.InBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: WalletInBody.java 描述: 押金详情的回参
 ***************************************************************************/
public class WalletInBody extends InBody {

    /** 未支付*/
    public final static int NOT_PAY = 0;

    /** 已支付*/
    public final static int PAY = 1;

    /**
     * An unset value stays 0, which equals NOT_PAY.
     */
    private int isDeposit;
    /**
     * A float here, while UserBasicInBody keeps its balance as a String.
     */
    private float userMoney;

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public float getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(float userMoney) {
        this.userMoney = userMoney;
    }
}
