/*
 * Walks a ride through the app against the stub server. Scan first passes three gates in order
 * (deposit, certification, unpaid order), each a confirm dialog that opens its own screen. Once
 * clear, a scanned bike goes through a loading screen to the cycling screen, and unlocking
 * forwards the result to MainActivity. The riding row then tracks time, distance and battery from
 * fixes and timer polls. Pause and return need confirmation, and return only works inside a site.
 * The order detail takes payment, by recharge if the balance is short. Server fields are changed
 * under the state's lock, and `reloaded` makes the app see the change.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.frg.CertificationFrg;
import com.solvania.cxl.frg.CyclingFrg;
import com.solvania.cxl.frg.LoginFrg;
import com.solvania.cxl.frg.MyWalletFrg;
import com.solvania.cxl.frg.OrderDetailFrg;
import com.solvania.cxl.frg.RechargeFrg;
import com.solvania.cxl.frg.ScanFrg;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan to ride: the scan gates, bike status, unlock, the riding row, pause and continue,
 * return only inside a site, and the order detail paying the fare.
 */
public class RideTest extends AppTestBase {

    /**
     * The app-wide current user, shared with the screens under test; the helpers read its uid and
     * basics.
     */
    private final CurrentUser curUser = GlobalBeans.getSelf().getCurUser();

    @After
    public void noPayments() {
        // Turns payments back off after each test, since `scanRidePauseReturnAndPay` turns them
        // on.
        PayTask.setPaysForTest(false);
    }

    @Test
    public void scanGatesInOrder() throws Exception {
        final State.User u = server.state().addUser("13900000002", "secret");
        MainActivity main = openMain();

        // Without a login, scan first opens the login screen.
        main.findViewById(R.id.text_scan).performClick();
        TitleFragAct login = follow(main);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.frg_container) instanceof LoginFrg);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(u.mobile);
        ((EditText) login.findViewById(R.id.edit_pass)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        // The login loads the basics for the first time, so nothing older needs replacing.
        reloaded(true);

        // Each server change below is made under the lock and then reloaded, so the next scan
        // meets the next gate.
        assertEquals(MyWalletFrg.class, gate(main, "deposit"));
        synchronized (server.state()) {
            u.deposit = true;
        }
        reloaded(false);
        assertEquals(CertificationFrg.class, gate(main, "certification"));
        synchronized (server.state()) {
            u.certified = true;
            State.Order o = new State.Order();
            o.id = "O1";
            o.uid = u.uid;
            o.carNum = "10001";
            server.state().orders.add(o);
        }
        reloaded(false);
        assertEquals(OrderDetailFrg.class, gate(main, "order"));
        synchronized (server.state()) {
            server.state().orders.get(0).paid = true;
        }
        reloaded(false);
        // With every gate passed, scan starts the scanner for result 104 instead of a dialog.
        main.findViewById(R.id.text_scan).performClick();
        settle();
        // Peeks first, so that the following get still finds the same start.
        assertEquals(104, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        assertEquals(ScanFrg.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra(TitleFragAct.EXTRA_FRAGMENT));
    }

    @Test
    public void scanRidePauseReturnAndPay() throws Exception {
        State.User u = server.state().addUser("13900000003", "secret");
        u.deposit = true;
        u.certified = true;
        // Sets only the uid, so `openMain` treats it as a stored login and waits for the basics.
        curUser.setUid(u.uid);
        MainActivity main = openMain();
        State.Site site = server.state().sites.get(0);
        // 0.01° north of the site, about 1.1 km, well outside it.
        fix(main, site.lat + 0.01, site.lng);

        // Scan: the scanner's code ends in "=<bike>", the bike's status opens the ride screen.
        main.findViewById(R.id.text_scan).performClick();
        // Peeked before `follow` consumes the start, so its request code is still known when the
        // result is delivered.
        ShadowActivity.IntentForResult scanStart = shadowOf(main).peekNextStartedActivityForResult();
        TitleFragAct scan = follow(main);
        ((ScanFrg) scan.getSupportFragmentManager().findFragmentById(R.id.frg_container))
                .handleResult(new Result("https://bike.example/scan?carNum=10001", null, null, BarcodeFormat.QR_CODE));
        deliver(scan, main, scanStart);
        ShadowActivity.IntentForResult loadingStart = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(105, loadingStart.requestCode);
        TitleFragAct loading = follow(main);
        // The loading screen finishes and hands over to the cycling screen with FORWARD_RESULT, so
        // the unlock result goes back to MainActivity.
        TitleFragAct cycling = follow(loading);
        assertTrue(loading.isFinishing());
        assertTrue((cycling.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(cycling.getSupportFragmentManager().findFragmentById(R.id.frg_container) instanceof CyclingFrg);
        assertEquals("10001|95%|38.0km", ((TextView) cycling.findViewById(R.id.text_number)).getText() + "|"
                + ((TextView) cycling.findViewById(R.id.text_electric)).getText() + "|"
                + ((TextView) cycling.findViewById(R.id.text_distance)).getText());

        // Unlock: the result reaches MainActivity (105) the way Android forwards it.
        clickAndSettle(cycling.findViewById(R.id.text_start));
        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cycling.isFinishing());
        assertTrue(server.state().rides.containsKey(u.uid));
        // Delivered under the loading screen's request code 105, though it was the cycling screen
        // that set the result.
        deliver(cycling, main, loadingStart);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_carStatus).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_drive).getVisibility());

        // Riding row: time (the ride is 65 minutes old when the app next reloads the user's
        // basics), electricity and trail after the timer's next trail poll.
        synchronized (server.state()) {
            // Moves the server's start back 65 minutes; the app sees it only after the reload
            // below.
            server.state().rides.get(u.uid).start -= 65 * 60000;
        }
        reloaded(false);
        fix(main, site.lat + 0.005, site.lng);
        tick();
        String row = texts(main.findViewById(R.id.rv_carStatus));
        // Seconds are left free; 0.005° of latitude is about 0.556 km, shown as 0.56km.
        assertTrue(row, row.matches("已骑行 01:05:\\d\\d  0\\.56km\\|电量 94%\\|"));
        // The trail poll brought back two points, drawn as one polyline.
        assertEquals(2, map(main).getPolylines().get(0).getPoints().size());

        // Pause (confirmed) and continue.
        TextView pause = (TextView) main.findViewById(R.id.text_pause);
        // Pause asks first; the "pause" dialog must be confirmed before the server records it.
        clickAndSettle(pause);
        sure(main, "pause");
        assertEquals("临时停车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("继续骑行", pause.getText().toString());
        assertTrue(server.state().rides.get(u.uid).paused);
        // Continue needs no confirmation.
        clickAndSettle(pause);
        assertEquals("临时停车", pause.getText().toString());
        assertFalse(server.state().rides.get(u.uid).paused);

        // Return: refused out of a site, done in one.
        clickAndSettle(main.findViewById(R.id.text_stop));
        assertEquals("不在站点范围内", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("return"));
        fix(main, site.lat, site.lng);
        // The tick lets the app take in the fix at the site before return is tried again.
        tick();
        clickAndSettle(main.findViewById(R.id.text_stop));
        sure(main, "return");
        assertEquals("还车成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().rides.containsKey(u.uid));
        assertEquals(View.GONE, main.findViewById(R.id.rv_carStatus).getVisibility());
        assertTrue(map(main).getPolylines().isEmpty());

        // Order detail: the fare; the balance is short, so recharge; then paid from the balance.
        ActivityController<TitleFragAct> order = next(main);
        // 65 minutes are charged 3.00.
        assertEquals("车费3.00元(时长65分)", ((TextView) order.get().findViewById(R.id.text_detail)).getText().toString());
        clickAndSettle(order.get().findViewById(R.id.text_fault));
        assertEquals("10001", text(follow(order.get()), R.id.edit_number));
        TextView pay = (TextView) order.get().findViewById(R.id.text_pay);
        assertEquals("充值", pay.getText().toString());
        clickAndSettle(pay);
        // Paused while recharging and resumed afterwards; the resume is what turns the pay label
        // into 支付.
        order.pause();
        TitleFragAct recharge = follow(order.get());
        assertTrue(recharge.getSupportFragmentManager().findFragmentById(R.id.frg_container) instanceof RechargeFrg);
        // Makes the payment call succeed for the rest of this test.
        PayTask.setPaysForTest(true);
        clickAndSettle(recharge.findViewById(R.id.linear_zfb));
        clickAndSettle(recharge.findViewById(R.id.text_recharge));
        waitFor(finishing(recharge));
        order.resume();
        assertEquals("支付", pay.getText().toString());
        clickAndSettle(pay);
        waitFor(finishing(order.get()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().unpaidOrder(u.uid));
        // 97.0 after paying the 3.00 fare means the balance stood at 100 once the recharge was
        // done.
        assertEquals(97.0, server.state().users.get(u.uid).balance, 0.001);
    }

    /** Launcher to the map screen; a stored login has its basics loaded. */
    private MainActivity openMain() throws Exception {
        MainActivity main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        if (curUser.getUid() != null) reloaded(true);
        return main;
    }

    /** Waits for the user's basics to load; unless first, after asking the app to reload them from the server. */
    private void reloaded(boolean first) throws Exception {
        // Compares by identity, so a reload that returns equal data still counts once a new object
        // is in place.
        final Object before = first ? null : curUser.getUserBasic();
        // Passing null here must still start a reload.
        if (!first) curUser.reloadBasic(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return curUser.getUserBasic() != null && curUser.getUserBasic() != before;
            }
        });
    }

    /** Taps scan, checks that only the named gate dialog shows, confirms it: the screen it opens. */
    private Class<?> gate(MainActivity main, String tag) throws Exception {
        // The message of each check below is the tag, so a failure names the dialog that was
        // wrong.
        clickAndSettle(main.findViewById(R.id.text_scan));
        for (String other : new String[]{"deposit", "certification", "order"}) {
            assertEquals(other, other.equals(tag), main.getSupportFragmentManager().findFragmentByTag(other) != null);
        }
        sure(main, tag);
        // The fragment class the confirmed dialog's screen carries.
        return Class.forName(shadowOf(main).getNextStartedActivity().getStringExtra(TitleFragAct.EXTRA_FRAGMENT));
    }

    private static void sure(FragmentActivity act, String tag) throws Exception {
        DialogFragment dlg = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
        // The right button confirms each dialog used here.
        clickAndSettle(dlg.getView().findViewById(R.id.dlgbtn_right));
    }

    private static void clickAndSettle(View v) throws Exception {
        v.performClick();
        settle();
    }

    /** Gives the map a GPS fix (20 s after the last, the location interval). */
    private static void fix(Activity act, double lat, double lng) throws Exception {
        // Idles 20 s first, so the app's location interval has passed before the new fix arrives.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) act.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        settle();
    }

    /** Runs the riding timer up to its next trail poll, lets the poll come back and a tick draw it. */
    private static void tick() throws Exception {
        // 5 s reaches the trail poll, `settle` lets its answer come back, and 1 s more runs the
        // tick that draws it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Hands a screen's result to the activity that started the chain for a result, as Android does
     * (with FLAG_ACTIVITY_FORWARD_RESULT also for a screen started later in the chain). Not
     * receiveResult: Robolectric looks the request up by the intent's filter, and every screen
     * here is a TitleFragAct, so a later startActivity overwrites the request code.
     */
    private static void deliver(Activity from, Activity to, ShadowActivity.IntentForResult start) {
        // Uses the original request code and the result the finishing screen set.
        shadowOf(to).internalCallDispatchActivityResult(null, start.requestCode,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static AMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.mapView)).getMap();
    }

    private static ActivityController<TitleFragAct> next(Activity from) throws Exception {
        // Builds the next screen from the intent `from` started, so its arguments are the real
        // ones.
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(TitleFragAct.class, i).setup();
    }

    private static Callable<Boolean> finishing(final Activity act) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        };
    }
}
