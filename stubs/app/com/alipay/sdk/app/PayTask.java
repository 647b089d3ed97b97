// Stand-in for the Alipay SDK's PayTask (billing). No payment can be made here: every order is
// answered as cancelled by the user (resultStatus "6001"), unless a test has called
// setPaysForTest(true); then it answers paid ("9000") with the order string as "result".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paysForTest;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: whether the next payments succeed.
     */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    /**
     * Answers "resultStatus", "memo" and "result". showLoading is ignored (nothing is shown).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once with no payment screen, where Alipay's payV2 blocks until the user
        // finishes paying.
        Map<String, String> result = new HashMap<>();
        if (paysForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
