/*
 * Runs an Alipay checkout as a chain of callbacks on one caller reactor. The order request and the
 * confirmation request go through the inherited loader and httpProvider. Only the blocking SDK
 * call runs on a worker thread, and handler brings its result back to the main thread before the
 * confirmation is sent. Every outcome, success or failure, ends in exactly one call on rea.
 */
package com.solvania.cxl.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.solvania.cxl.http.HttpProvider;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.base.OutBody;
import com.solvania.cxl.util.StringUtil;

import java.util.Map;

/**
 * 支付宝支付：向 path 下单；回参带订单串时调起支付宝，支付成功(9000)后到 resultPath 确认，
 * 确认的回参交给 succeed。回参不带订单串（余额支付）时直接 succeed。
 */
public class ALiPay<OUT extends OutBody, IN extends PayInBody> extends BasePostLoader<OUT, IN> {

    /**
     * Compared against the SDK's resultStatus; any status other than these two is reported as a
     * plain payment failure.
     */
    private static final String PAY_OK = "9000";
    private static final String PAY_CANCEL = "6001";

    /**
     * Handed to PayTask, which shows the Alipay screens over this activity.
     */
    private final Activity activity;
    private final String path;
    private final String resultPath;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ALiPay(Activity activity, String path, String resultPath) {
        this.activity = activity;
        this.path = path;
        this.resultPath = resultPath;
    }

    public void aLiPostPay(OUT order, final RespReactor<IN> rea) {
        // The wrapper reactor picks between finishing at once and launching the SDK; failures of
        // the order request pass to rea unchanged.
        load(genUrl(path), order, new RespReactor<IN>() {
            @Override
            public void succeed(IN body) {
                if (StringUtil.isEmpty(body.getOrderString())) {
                    rea.succeed(body);
                } else {
                    pay(body.getOrderString(), rea);
                }
            }

            @Override
            public void failed(String code, String desc) {
                rea.failed(code, desc);
            }
        });
    }

    /**
     * PayTask blocks, so it runs on its own thread; its answer is handled on the main thread.
     */
    private void pay(final String orderString, final RespReactor<IN> rea) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the Alipay screens, which is why
                // this runs off the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the result map has no resultStatus, status is null, matches neither
                        // constant and is reported as a payment failure.
                        onPayResult(orderString, result.get("resultStatus"), rea);
                    }
                });
            }
        }).start();
    }

    private void onPayResult(String orderString, String status, final RespReactor<IN> rea) {
        if (!PAY_OK.equals(status)) {
            // The SDK status doubles as the failure code, so a caller can tell 6001 (cancelled)
            // apart from other failures.
            rea.failed(status, PAY_CANCEL.equals(status) ? "支付已取消" : "支付失败");
            return;
        }
        // The confirmation is built by hand in the same head/body envelope, keyed by KEY_HEAD and
        // KEY_BODY, and echoes the order string and status.
        JSONObject body = new JSONObject();
        body.put("orderString", orderString);
        body.put("resultStatus", status);
        JSONObject jo = new JSONObject();
        jo.put(KEY_HEAD, genDefaultOutHead());
        jo.put(KEY_BODY, body);
        // The raw reply is parsed and handed to rea through the inherited dataBack.
        httpProvider.post(genUrl(resultPath), jo.toJSONString(), new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                dataBack(rea, parseObj(resp));
            }
        });
    }
}
