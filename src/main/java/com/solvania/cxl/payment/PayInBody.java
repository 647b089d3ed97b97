/*
 * Reply body of a pay order request; ALiPay checks orderString to choose between launching Alipay
 * and finishing at once.
 */
package com.solvania.cxl.payment;

import com.solvania.cxl.model.base.InBody;

/**
 * 支付的回参。支付宝支付时带订单串，余额支付时为空。
 */
public class PayInBody extends InBody {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
