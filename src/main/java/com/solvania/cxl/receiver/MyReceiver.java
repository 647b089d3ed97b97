package com.solvania.cxl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.biz.LogoutEvent;
import com.solvania.cxl.biz.OrderFinishEvent;
import com.solvania.cxl.util.ExampleUtil;
import com.solvania.cxl.util.LoggerUtil;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息接收器（极光推送）
 *
 */
public class MyReceiver extends BroadcastReceiver {
    private static final Logger TAG = LoggerFactory.getLogger(MyReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception is caught and only printed, so a malformed broadcast ends here instead
        // of escaping onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // The extras are formatted and logged for every broadcast, before any action is
            // matched.
            LoggerUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The registration id is only logged here and is not stored.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LoggerUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LoggerUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages and received notifications share the same handling, driven by
                // the "type" field in EXTRA.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LoggerUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LoggerUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LoggerUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                // The extras are forwarded so MainActivity can read the push data. NEW_TASK is
                // needed because a receiver context has no task. CLEAR_TOP reuses an existing
                // MainActivity and finishes the activities above it.
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LoggerUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LoggerUtil.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LoggerUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean. EXTRA is expanded
        // into one line per JSON key. An empty EXTRA is skipped with a log, and invalid JSON adds
        // nothing for that key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LoggerUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LoggerUtil.d(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Type "1" posts LogoutEvent and toasts the ALERT text. Type "2" resets riding state, sets the
     * jump-order flag, then posts OrderFinishEvent, so a handler reading those prefs sees the new
     * values. An empty extra, a missing type or any other type does nothing.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        final String message = bundle.getString("cn.jpush.android.ALERT");
        final String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!ExampleUtil.isEmpty(extra)) {
            // Invalid extra JSON is ignored without logging, so no event is posted.
            try {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson.length() > 0 && extraJson.has("type")) {
                    final String type = extraJson.getString("type");
                    if (StringUtil.isEqual(type, "1")) {
                        EventBus.getDefault().post(new LogoutEvent());
                        ToastUtil.show(message);
                    } else if (StringUtil.isEqual(type, "2")) {
                        HtPrefs.setInitRiding(context);
                        HtPrefs.setJumpOrder(context, true);
                        EventBus.getDefault().post(new OrderFinishEvent());
                    }
                }
            } catch (JSONException e) {

            }

        }
    }
}
