package com.solvania.cxl.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.solvania.cxl.GlobalBeans;
import com.solvania.cxl.R;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.bean.PushVO;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.util.LoggerUtil;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息接收器（个推）
 *
 */

public class GetuiReceiver extends BroadcastReceiver {
    private static final Logger LOG = LoggerFactory.getLogger(GetuiReceiver.class);

    /**
     * 10001 is both the action code for payload messages and the notification id; with the fixed
     * tag "push", each new notification replaces the one already shown.
     */
    private static final int NTF_CHAT_MSG = 10001;
    private static int tmpCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing "action" key reads as 0 and falls through to the default branch, which only
        // logs it.
        switch (bundle.getInt("action")) {
            case NTF_CHAT_MSG:
                printBundle(bundle);
                final byte[] data = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 发送回执消息
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                // The receipt is sent before the payload is checked, so it goes out even when the
                // payload is null.
                LoggerUtil.d(LOG, "----回执接口调用 {}", (result ? "成功" : "失败"));
                if (data != null) {
                    String msg = new String(data);
                    LoggerUtil.d(LOG, "----receiver payload :{} ", msg);

                    handlePayload(context, msg);
                }
                break;
            // Action 10002 carries the client id. It is stored only when GlobalBeans.getSelf() is
            // non-null; otherwise it is dropped.
            case 10002:
                saveCid(bundle.getString("clientid"));
                break;
            default:
                LoggerUtil.d(LOG, "----onReceive CMD:{}", bundle.getInt("action"));
        }
    }

    private void saveCid(String clientId) {
        if (GlobalBeans.getSelf() != null) {
            GlobalBeans.getSelf().getCurUser().setCid(clientId);
            GlobalBeans.getSelf().getCurUser().fetchBasicInfo(null);
        }
    }

    /**
     * Type "0" and "1" each add one to a per-uid unread counter (for example 3 becomes 4) before
     * notifying. Type "2" notifies without counting, and other types do nothing.
     */
    public static void handlePayload(Context context, String msg) {
        // Without GlobalBeans (not yet set up) the message is skipped, as saveCid skips the cid.
        if (msg != null && GlobalBeans.getSelf() != null) {
            PushVO pushVO = JSON.parseObject(msg, PushVO.class);
            Context appContext = GlobalBeans.getSelf().getApp();
            CurrentUser user = GlobalBeans.getSelf().getCurUser();
            if (pushVO.getType().equals("0")) {
                int count = HtPrefs.getUnreadNotification(appContext, user.getUid());
                HtPrefs.setUnreadNotification(appContext, user.getUid(), count + 1);

                createNotification(context, "push", "通知", pushVO.getDsp());
            } else if (pushVO.getType().equals("1")) {
                int count = HtPrefs.getUnreadAnnounce(appContext, user.getUid());
                HtPrefs.setUnreadAnnounce(appContext, user.getUid(), count + 1);

                createNotification(context, "push", "公告", pushVO.getDsp());
            } else if (pushVO.getType().equals("2")) {
                createNotification(context, "push", "通知", pushVO.getDsp());
            }
        }
    }

    /**
     * This cancels every notification this app has posted, not only push ones.
     */
    public static void clearNotification(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    private void printBundle(Bundle bundle) {
        Set<String> keyset = bundle.keySet();
        if (keyset != null) {
            LoggerUtil.d(LOG, "----收到透传数据包：");
            for (String k : keyset) {
                LoggerUtil.d(LOG, "------{}:{}", k, bundle.get(k));
            }
        }
    }

    /**
     * All notifications share tag "push" and id NTF_CHAT_MSG, so only the latest one stays
     * visible. Tapping it opens WelcomeActivity.
     */
    private static void createNotification(Context context, String tag, String title, String message) {
        Notification notification = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setColor(Color.YELLOW)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.push)
                .setNumber(tmpCount)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, WelcomeActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .build();
        NotificationManagerCompat.from(context)
                .notify(tag, NTF_CHAT_MSG, notification);
    }
}
