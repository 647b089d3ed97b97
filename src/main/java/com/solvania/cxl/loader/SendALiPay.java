/*
 * Starts an Alipay recharge or payment through the inherited ALiPay flow, posting to
 * "rechargeOrPay" with "alipay/result" fixed at construction.
 */
package com.solvania.cxl.loader;

import android.app.Activity;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.WeChatPayOutBody;
import com.solvania.cxl.payment.ALiPay;
import com.solvania.cxl.payment.PayInBody;

public class SendALiPay extends ALiPay<WeChatPayOutBody, PayInBody> {

    public static final String PATH = "rechargeOrPay";


    public SendALiPay(Activity activity) {
        super(activity, PATH, "alipay/result");
    }

    public void sendRechargePay(WeChatPayOutBody body, AbsLoader.RespReactor<PayInBody> rea) {
        super.aLiPostPay(body, rea);
    }


    /**
     * Returns this same instance, so it can be chained like WeChatPayLoader.setPath.
     */
    public SendALiPay setPath(int type){
        return this;
    }


}
