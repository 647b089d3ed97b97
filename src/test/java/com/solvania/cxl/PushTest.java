/*
 * Sends the broadcasts the two push services deliver and checks what the app's receivers do with
 * them. JPush messages are keyed by a JSON "type" in the extra: 2 ends the local ride and opens
 * the order once, 1 logs the user out, an opened notification relaunches the main screen, and
 * anything else is ignored. Getui broadcasts carry an int "action": payloads post a single
 * replacing notification, bump per-user unread counts and store a receipt, and a client id is kept
 * on the current user, whose basics are then reloaded.
 */
package com.solvania.cxl;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.OrderDetailFrg;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: JPush broadcasts to receiver.MyReceiver and Getui broadcasts to
 * receiver.GetuiReceiver, sent as the push services send them to the manifest's receivers.
 */
public class PushTest extends AppTestBase {

    /**
     * The application context all broadcasts go through and whose shared preferences and started
     * activities are inspected.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a JPush action from its suffix, adds the app package as category and target package
     * as the manifest filters expect, and idles the looper so the receiver has run on return.
     */
    private void jpush(String action, String alert, String extra) {
        Intent i = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .setPackage(app.getPackageName());
        i.putExtra("cn.jpush.android.ALERT", alert);
        i.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The "action" extra is put after the bundle, so an "action" key inside `extras` would be
     * overwritten.
     */
    private void getui(int action, Bundle extras) {
        Intent i = new Intent("com.igexin.sdk.action.PUSH").setPackage(app.getPackageName());
        i.putExtras(extras);
        i.putExtra("action", action);
        app.sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void jpushOrderFinishAndLogoutRedrawTheMainScreen() throws Exception {
        // A logged-in user without deposit is riding when the map screen starts.
        State.User u = server.state().addUser("13900000002", "secret");
        login(u);
        // The stored car number, status 0 and a start time 60 s back (in seconds) make the main
        // screen open in riding mode.
        HtPrefs.setCarNumber(app, "A0001");
        HtPrefs.setCarStatus(app, 0);
        HtPrefs.setCarStartTime(app, System.currentTimeMillis() / 1000 - 60);
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] toMain = new Intent[1];
        // The launcher hands off asynchronously, so the test polls for the intent it starts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                toMain[0] = shadowOf(welcome).getNextStartedActivity();
                return toMain[0] != null;
            }
        });
        // Builds the main screen from that intent and keeps its controller, so the lifecycle can
        // be driven later.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class, toMain[0]).setup();
        MainActivity main = ctl.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_carStatus).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_desposit).getVisibility());

        // Type 2: the ride ends locally and the order detail opens at once, once.
        shadowOf(main).clearNextStartedActivities();
        // Type 2 clears the car number, sets status 1 and hides the riding row while the screen
        // stays open.
        jpush("MESSAGE_RECEIVED", "订单已结束", "{\"type\":\"2\"}");
        assertEquals("", HtPrefs.getCarNumber(app));
        assertEquals(1, HtPrefs.getCarStatus(app));
        assertEquals(View.GONE, main.findViewById(R.id.rv_carStatus).getVisibility());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TitleFragAct.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderDetailFrg.class.getName(), next.getStringExtra(TitleFragAct.EXTRA_FRAGMENT));
        // A pause and resume must not start the order detail a second time.
        ctl.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Type 1: the alert is shown and the user logged out, the screen redrawn for a guest.
        jpush("NOTIFICATION_RECEIVED", "您的账号已在其他设备登录", "{\"type\":\"1\"}");
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertNull(GlobalBeans.getSelf().getCurUser().getUid());
        assertNull(HtPrefs.getUid(app));
        // With no user, the deposit row is hidden too.
        assertEquals(View.GONE, main.findViewById(R.id.rv_desposit).getVisibility());

        // An opened notification starts the main screen with the push's extras.
        shadowOf(app).clearNextStartedActivities();
        jpush("NOTIFICATION_OPENED", "有新消息", "{\"type\":\"0\"}");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Only the two flags are compared; other flags on the intent are masked out.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                open.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        // The push's extra JSON is passed on untouched to the main screen.
        assertEquals("{\"type\":\"0\"}", open.getStringExtra("cn.jpush.android.EXTRA"));
        // Tears the main screen down at the end of the test.
        ctl.pause().stop().destroy();
    }

    @Test
    public void jpushIgnoresRegistrationAndMessagesWithoutKnownType() throws Exception {
        State.User u = server.state().addUser("13900000003", "secret");
        login(u);
        HtPrefs.setCarNumber(app, "A0001");
        Intent reg = new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName());
        app.sendBroadcast(reg.putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        // Sent without extras and not idled; the idle in the next `jpush` call runs it too.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName()));
        jpush("MESSAGE_RECEIVED", "a", "{\"type\":\"3\"}");
        jpush("MESSAGE_RECEIVED", "b", "{\"kind\":\"1\"}");
        jpush("MESSAGE_RECEIVED", "c", "{type:");
        jpush("MESSAGE_RECEIVED", "d", "");
        assertNull(ShadowToast.getLatestToast());
        assertEquals(u.uid, GlobalBeans.getSelf().getCurUser().getUid());
        assertEquals("A0001", HtPrefs.getCarNumber(app));
        // No order jump was queued.
        assertFalse(HtPrefs.getJumpOrder(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void getuiPayloadNotifiesAndCountsAndClientIdIsSaved() throws Exception {
        // Only the uid is set, with no login, so the user has no basics until the client id
        // triggers a reload.
        State.User u = server.state().addUser("13900000001", "secret");
        final CurrentUser user = GlobalBeans.getSelf().getCurUser();
        user.setUid(u.uid);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Type 0 counts a notification, type 1 an announcement, type 2 neither; each replaces the
        // one shown, and each payload gets its receipt.
        String[][] pushes = {{"0", "您有一条新通知", "通知"}, {"1", "系统公告", "公告"}, {"2", "订单已支付", "通知"}};
        for (String[] p : pushes) {
            Bundle b = new Bundle();
            // The payload is raw UTF-8 JSON bytes, as the service delivers it.
            b.putByteArray("payload", ("{\"type\":\"" + p[0] + "\",\"dsp\":\"" + p[1] + "\"}").getBytes("UTF-8"));
            b.putString("taskid", "t" + p[0]);
            b.putString("messageid", "m" + p[0]);
            getui(10001, b);
            // Still one notification after each push: every post replaces the last one, under tag
            // "push" and id 10001.
            assertEquals(1, shadowOf(nm).size());
            Notification n = shadowOf(nm).getNotification("push", 10001);
            assertEquals(p[2], n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(p[1], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The receipt is stored under "taskid/messageid", for example "t0/m0", with the value
            // 90001.
            assertEquals(90001, app.getSharedPreferences("getui_feedback", 0).getInt("t" + p[0] + "/m" + p[0], 0));
        }
        // Types 0 and 1 added one unread item each; type 2 added to neither count.
        assertEquals(1, HtPrefs.getUnreadNotification(app, u.uid));
        assertEquals(1, HtPrefs.getUnreadAnnounce(app, u.uid));

        // The client id is kept on the user, who is then reloaded with it in the request head.
        Bundle cid = new Bundle();
        cid.putString("clientid", "getui-cid-1");
        getui(10002, cid);
        assertEquals("getui-cid-1", user.getCid());
        // The reload goes to the server, so the test polls until the basics are set.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.getUserBasic() != null;
            }
        });
        assertEquals(u.mobile, user.getUserBasic().getMobile());
    }
}
