/*
 * Selects which WeChat order endpoint the inherited WechatPay flow uses; it starts on the order
 * path, and setPath switches it.
 */
package com.solvania.cxl.loader;

import android.content.Context;

import com.solvania.cxl.model.WeChatPayInBody;
import com.solvania.cxl.model.WeChatPayOutBody;
import com.solvania.cxl.payment.WechatPay;

public class WeChatPayLoader extends WechatPay<WeChatPayOutBody, WeChatPayInBody> {

    private static final String ORDER_PATH = "wechat/order";

    private static final String RECHARGE_PATH = "wechat/recharge/order";

    private static final String TRUST_ORDER = "trust/wechat/order";

    public static final int ORDER = 1;

    public static final int RECHARGE = 2;

    public WeChatPayLoader(Context context) {
        super(context, ORDER_PATH);
    }

    /**
     * 1 picks the order path, 2 the recharge path and 3 the trust order path; any other value
     * leaves the path as it was, and the instance is returned for chaining.
     */
    public WeChatPayLoader setPath(int type) {
        if (type == ORDER) {
            PATH = ORDER_PATH;
        } else if (type == RECHARGE){
            PATH = RECHARGE_PATH;
        }else if(type == 3){
            PATH = TRUST_ORDER;
        }
        return this;
    }

}
