/*
 * Holds a context and an order path for WeChat payments; it sends no request, and subclasses may
 * reassign the protected PATH.
 */
package com.solvania.cxl.payment;

import android.content.Context;

import com.solvania.cxl.model.base.OutBody;

/**
 * 微信支付：只保存下单路径 PATH（子类可切换）。App 暂不支持微信支付，没有下单请求。
 */
public class WechatPay<OUT extends OutBody, IN extends PayInBody> {

    protected final Context context;
    protected String PATH;

    public WechatPay(Context context, String path) {
        this.context = context;
        this.PATH = path;
    }
}
