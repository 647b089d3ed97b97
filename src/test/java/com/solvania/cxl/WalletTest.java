/*
 * Tests the wallet, deposit, recharge, balance-record and trip screens against the stub server.
 * The helpers user, ride and record build server state through onServer. loginWithBaseUrls stores
 * the base URLs and signs in, so each test can open a screen directly or through the personal
 * centre. The paging lists are driven with touch events: drag sends a finger gesture, pull adds
 * the listener call after the spinner, and loadAll scrolls to the footer until a row count is
 * reached. PayTask decides whether Alipay pays, and the @After method resets it.
 */
package com.solvania.cxl;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.BalanceDetailFrg;
import com.solvania.cxl.frg.MyScheduleFrg;
import com.solvania.cxl.frg.MyWalletFrg;
import com.solvania.cxl.frg.PersonalFrg;
import com.solvania.cxl.loader.BaseUrlLoader;
import com.solvania.cxl.loader.CarPauseOrReturnLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.CarPauseOrReturnOutBody;
import com.solvania.cxl.model.UnlockInBody;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, deposit, recharge, balance records and my trips. */
public class WalletTest extends AppTestBase {

    /**
     * Sets payment back to declined after every test, because several tests switch it on.
     */
    @After
    public void unpaid() {
        PayTask.setPaysForTest(false);
    }

    @Test
    public void walletShowsBalanceAndTakesTheDepositOnlyWhenLoadedAndAlipayPays() throws Exception {
        // The user has no deposit and a balance of 12.5.
        State.User u = loginWithBaseUrls(user(false, 12.5));
        // With the user removed, the first wallet load fails with the sign-in toast, and a wallet
        // that never loaded must open no pay dialog.
        onServer(() -> server.state().users.remove(u.uid));
        TitleFragAct failed = open(MyWalletFrg.class);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        click(failed.findViewById(R.id.text_deposit));
        assertNull(failed.getSupportFragmentManager().findFragmentByTag("pay"));
        // The user is restored, so the wallet opened next loads normally.
        onServer(() -> server.state().users.put(u.uid, u));

        TitleFragAct personal = open(PersonalFrg.class);
        click(personal.findViewById(R.id.layout_wallet));
        final TitleFragAct wallet = follow(personal);
        waitFor(() -> "12.5元".equals(text(wallet, R.id.text_balance)));
        assertEquals("未缴纳", text(wallet, R.id.text_deposit));

        // On the first attempt PayTask does not pay, so the deposit stays unpaid and the wallet
        // stays open.
        payDeposit(wallet);
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(onServer(() -> u.deposit));
        assertFalse(wallet.isFinishing());

        // On the second attempt paying is switched on, so the server records the deposit and the
        // wallet closes.
        PayTask.setPaysForTest(true);
        payDeposit(wallet);
        waitFor(() -> "缴纳成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(onServer(() -> u.deposit));
        assertTrue(wallet.isFinishing());
    }

    private void payDeposit(TitleFragAct wallet) {
        click(wallet.findViewById(R.id.text_deposit));
        View dlg = dialog(wallet, "pay");
        // The pay dialog shows the deposit amount of 199.00.
        assertTrue(texts(dlg).contains("199.00元"));
        // Picks the linear_zfb option, then confirms with the right button.
        click(dlg.findViewById(R.id.linear_zfb));
        click(dlg.findViewById(R.id.dlgbtn_right));
    }

    @Test
    public void depositRefundIsRefusedWhileRidingAndDoneOtherwise() throws Exception {
        State.User u = user(true, 0);
        // A five-minute ride on the server makes the refund refuse with the riding toast.
        ride(u, 5);
        loginWithBaseUrls(u);
        final TitleFragAct wallet = open(MyWalletFrg.class);
        // With a deposit, the button shows the refund label once the wallet has loaded.
        waitFor(() -> "申请退还".equals(text(wallet, R.id.text_deposit)));
        click(wallet.findViewById(R.id.text_deposit));
        assertEquals("骑行中，不可退还押金", ShadowToast.getTextOfLatestToast());
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag("return"));

        // After the ride is removed and the user signs in again, the same button opens the return
        // dialog.
        onServer(() -> server.state().rides.remove(u.uid));
        loginWithBaseUrls(u);
        click(wallet.findViewById(R.id.text_deposit));
        click(dialog(wallet, "return").findViewById(R.id.dlgbtn_right));
        // Confirming leads to a success dialog with the refund text, puts the button back to
        // unpaid and clears the deposit on the server.
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("success") != null);
        assertTrue(texts(dialog(wallet, "success")).contains("押金199.00元将在1-3个工作日内原路退回"));
        assertEquals("未缴纳", text(wallet, R.id.text_deposit));
        assertFalse(onServer(() -> u.deposit));
    }

    @Test
    public void rechargeNeedsTenYuanAndAlipayAndCreditsTheBalance() throws Exception {
        State.User u = loginWithBaseUrls(user(true, 0));
        TitleFragAct wallet = open(MyWalletFrg.class);
        click(wallet.findViewById(R.id.text_recharge));
        TitleFragAct recharge = follow(wallet);
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.rv_list);
        // Row 5 takes a typed amount; 5 is below the minimum of 10 and is refused.
        click(row(amounts, 5).findViewById(R.id.text_amount));
        ((EditText) row(amounts, 5).findViewById(R.id.edit_amount)).setText("5");
        click(recharge.findViewById(R.id.text_recharge));
        assertEquals("最少充值10元", ShadowToast.getTextOfLatestToast());

        // Row 3 is a fixed amount; with no payment option picked, the recharge is refused with the
        // WeChat toast.
        click(row(amounts, 3).findViewById(R.id.text_static));
        click(recharge.findViewById(R.id.text_recharge));
        assertEquals("暂不支持微信支付", ShadowToast.getTextOfLatestToast());

        PayTask.setPaysForTest(true);
        click(recharge.findViewById(R.id.linear_zfb));
        click(recharge.findViewById(R.id.text_recharge));
        waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // A balance of 0 plus row 3's amount gives 20, and the first server record has type 1, the
        // recharge type used in the records test.
        assertEquals(20.0, onServer(() -> u.balance), 0.001);
        assertEquals(1, (int) onServer(() -> server.state().records.get(0).type));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void balanceRecordsShowSpendingAndRechargesInTabsAndPage() throws Exception {
        State.User u = user(true, 0);
        // Twelve spending records of type 0 with amounts 1 to 12, and one type 1 recharge of 50.
        for (int i = 1; i <= 12; i++) record(u, 0, "骑行消费", i);
        record(u, 1, "支付宝充值", 50);
        loginWithBaseUrls(u);
        TitleFragAct personal = open(PersonalFrg.class);
        click(personal.findViewById(R.id.layout_balance));
        TitleFragAct detail = follow(personal);
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        final RecyclerView spending = page(pager, 0);
        // The first page holds 11 items: ten records plus the footer.
        waitFor(() -> spending.getAdapter().getItemCount() == 11);
        assertTrue(texts(spending).startsWith("骑行消费|"));
        assertTrue(texts(spending).contains("12.00元"));
        // Thirteen items are all twelve records plus the footer, and the 1.00 record sits just
        // before the end-of-data footer.
        loadAll(spending, 13);
        assertTrue(texts(spending).contains("1.00元|没有更多数据了"));

        View tabs = ((ViewGroup) detail.findViewById(R.id.tabStrip)).getChildAt(0);
        // Tab 1 moves the pager to the recharge page, which lists only the type 1 record.
        click(((ViewGroup) tabs).getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        final RecyclerView recharges = page(pager, 1);
        waitFor(() -> texts(recharges).contains("支付宝充值|"));
        assertTrue(texts(recharges).contains("50.00元"));
        assertFalse(texts(recharges).contains("骑行消费"));
    }

    @Test
    public void myTripsPageAndAnUnpaidTripIsPaidFromTheBalance() throws Exception {
        final State.User u = user(true, 0);
        // Eleven paid orders on bike 10002 fill more than one page.
        onServer(() -> {
            for (int i = 0; i < 11; i++) {
                State.Order o = new State.Order();
                o.id = "O" + i;
                o.uid = u.uid;
                o.carNum = "10002";
                o.date = System.currentTimeMillis();
                o.paid = true;
                server.state().orders.add(o);
            }
            return null;
        });
        // A 40-minute ride on 10001, ended with a zero balance, leaves one unpaid order; the
        // balance is then set to 5 and the user signs in again so the app sees it.
        ride(u, 40);
        loginWithBaseUrls(u);
        endRide(u);
        onServer(() -> u.balance = 5);
        loginWithBaseUrls(u);

        TitleFragAct personal = open(PersonalFrg.class);
        click(personal.findViewById(R.id.layout_schedule));
        TitleFragAct trips = follow(personal);
        final RecyclerView list = (RecyclerView) trips.findViewById(R.id.rv_list);
        // The first page has 11 items; eleven paid orders, the unpaid one and the footer make 13.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        loadAll(list, 13);
        list.scrollToPosition(0);
        // The unpaid trip on 10001 comes first, priced at 2.00.
        View first = row(list, 0);
        assertTrue(texts(first).contains("车辆编号：10001|"));
        assertTrue(texts(first).contains("￥2.00|"));
        click(first.findViewById(R.id.text_pay));

        final TitleFragAct order = follow(trips);
        assertEquals("车费2.00元(时长40分)", text(order, R.id.text_detail));
        assertEquals("支付", text(order, R.id.text_pay));
        click(order.findViewById(R.id.text_pay));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Paying from the balance leaves 5 - 2 = 3 and no unpaid order on the server.
        assertEquals(3.0, onServer(() -> u.balance), 0.001);
        assertNull(onServer(() -> server.state().unpaidOrder(u.uid)));
        assertTrue(order.isFinishing());
    }

    @Test
    public void recordsAndTripsStopRefreshingOnEmptyOrFailedRepliesAndAskAFailedPageAgain() throws Exception {
        State.User u = loginWithBaseUrls(user(true, 0));
        TitleFragAct detail = open(BalanceDetailFrg.class);
        // The same walk through failures runs on the spending page of the balance records and on
        // the trip list, each with its own way to add twelve items.
        pageThroughFailures(u, page((ViewPager) detail.findViewById(R.id.viewPager), 0), () -> {
            for (int i = 1; i <= 12; i++) record(u, 0, "骑行消费", i);
            return null;
        });
        TitleFragAct trips = open(MyScheduleFrg.class);
        // record already goes through onServer, so only the orders are wrapped in one onServer
        // call here.
        pageThroughFailures(u, (RecyclerView) trips.findViewById(R.id.rv_list), () -> onServer(() -> {
            for (int i = 0; i < 12; i++) {
                State.Order o = new State.Order();
                o.id = "O" + i;
                o.uid = u.uid;
                o.carNum = "10002";
                o.paid = true;
                server.state().orders.add(o);
            }
            return null;
        }));
    }

    /**
     * On an empty list: a pull answered with nothing; twelve items added, a pull, the second page
     * refused once and asked again by a drag; then a refused pull.
     */
    private void pageThroughFailures(State.User u, RecyclerView list, Callable<?> addTwelve) throws Exception {
        // The list sits directly inside the SwipeRefreshLayout whose spinner the checks watch.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // An empty list shows a single placeholder row.
        waitFor(() -> texts(list).equals("暂无数据|"));
        // A pull while the server has nothing must still stop the spinner.
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        addTwelve.call();
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 11);

        // With the user gone, scrolling to the footer at position 10 asks for page two, which is
        // refused and leaves the footer's load-more text.
        onServer(() -> server.state().users.remove(u.uid));
        list.scrollToPosition(10);
        waitFor(() -> texts(list).endsWith("上拉加载更多|"));
        onServer(() -> server.state().users.put(u.uid, u));
        // A drag of 300 pixels up from the bottom asks for that page again; the 13 items are then
        // the twelve rows plus the end footer.
        drag(list, -300);
        loadAll(list, 13);
        assertTrue(texts(list).endsWith("没有更多数据了|"));

        // A refresh refused by the server must stop the spinner and keep the 13 items already
        // shown.
        onServer(() -> server.state().users.remove(u.uid));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(13, list.getAdapter().getItemCount());
        // The user is restored so that the next run of this helper starts from a server that
        // accepts the user.
        onServer(() -> server.state().users.put(u.uid, u));
    }

    /**
     * A pull to refresh, its request held at the server until the spinner is seen. Robolectric runs
     * the spinner's animation but not the view's onAnimationEnd, where the layout calls its
     * listener, so that is called here (on the list too, where it does nothing).
     */
    private void pull(SwipeRefreshLayout swipe) throws Exception {
        // onAnimationEnd is protected on View, so reflection opens it.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        onServer(() -> {
            // A 400-pixel drag down from the top starts the refresh, which must already show as
            // refreshing before the listener is called.
            drag(swipe, 400);
            assertTrue(swipe.isRefreshing());
            for (int i = 0; i < swipe.getChildCount(); i++) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
            return null;
        });
    }

    /** A finger drawn dy pixels down from near the top of v, or up from near its bottom. */
    private static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // A downward drag starts 10 pixels below the top and an upward one 10 pixels above the
        // bottom, so the finger stays inside v.
        float y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dy further; for dy = 400 starting at y = 10 they
        // reach 50, 90 and so on up to 410.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of main-looper time lets whatever the gesture started on the main thread run
        // to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---- helpers ----

    private State.User user(boolean deposit, double balance) throws Exception {
        // Every test user shares one phone number and password and is always certified; only
        // deposit and balance vary.
        return onServer(() -> {
            State.User u = server.state().addUser("13900001111", "pass1234");
            u.deposit = deposit;
            u.certified = true;
            u.balance = balance;
            return u;
        });
    }

    /** Puts the user on bike 10001 at the first site, unlocked minutes ago. */
    private void ride(State.User u, int minutes) throws Exception {
        onServer(() -> {
            State.Ride r = new State.Ride();
            r.uid = u.uid;
            r.bike = server.state().bikes.get("10001");
            // The start time is set back by the ride length; minutes * 60000L is computed as a
            // long, so 40 minutes gives 2400000 ms.
            r.start = System.currentTimeMillis() - minutes * 60000L;
            // The trail begins at the first site's coordinates.
            r.trail.add(new double[]{server.state().sites.get(0).lat, server.state().sites.get(0).lng});
            return server.state().rides.put(u.uid, r);
        });
    }

    private void record(State.User u, int type, String title, double money) throws Exception {
        onServer(() -> {
            State.Record r = new State.Record();
            r.uid = u.uid;
            r.type = type;
            r.title = title;
            r.money = money;
            r.date = System.currentTimeMillis();
            return server.state().records.add(r);
        });
    }

    /** Returns the ridden bike as the app's main screen does (the balance is too low: unpaid). */
    private void endRide(State.User u) throws Exception {
        CarPauseOrReturnOutBody body = new CarPauseOrReturnOutBody();
        body.setCarNum("10001");
        body.setUserID(u.uid);
        final boolean[] done = new boolean[1];
        // Only a success sets done; on a failure it stays false, so the wait below never sees it
        // set.
        new CarPauseOrReturnLoader().returnCar(body, new AbsLoader.RespReactor<UnlockInBody>() {
            @Override
            public void succeed(UnlockInBody b) {
                done[0] = true;
            }

            @Override
            public void failed(String code, String message) {
            }
        });
        waitFor(() -> done[0]);
    }

    /** What WelcomeActivity and LoginFrg leave behind: the base URLs, the uid and the user's basics. */
    private State.User loginWithBaseUrls(State.User u) throws Exception {
        final boolean[] done = new boolean[1];
        // The base URLs are fetched and stored as JSON in HtPrefs before sign-in, because screens
        // read their page URLs from there.
        new BaseUrlLoader().loadBaseUrl(new AbsLoader.RespReactor<BaseUrlInBody>() {
            @Override
            public void succeed(BaseUrlInBody body) {
                HtPrefs.setBaseUrl(RuntimeEnvironment.getApplication(), JSONObject.toJSONString(body));
                done[0] = true;
            }

            @Override
            public void failed(String code, String message) {
            }
        });
        waitFor(() -> done[0]);
        AppTestBase.login(u);
        return u;
    }

    private static View dialog(TitleFragAct a, String tag) {
        // Main-looper work posted by the tap, such as showing the dialog fragment, runs first so
        // that the tag lookup finds it.
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View row(RecyclerView rv, int position) {
        // Idling lets the RecyclerView lay out and bind its rows; a position that has not been
        // laid out has no view holder.
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // instantiateItem returns the pager's fragment for that position, and its view holds that
        // page's list.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return (RecyclerView) f.getView().findViewById(R.id.rv_list);
    }

    /** Scrolls to the load-more footer until the list holds count rows (footer included). */
    private static void loadAll(final RecyclerView rv, final int count) throws Exception {
        // Each poll scrolls to the last item, the footer, which asks for the next page, and
        // polling stops once the count is reached.
        waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return rv.getAdapter().getItemCount() == count;
        });
        // The last row is then scrolled into view and laid out, so text checks can see it.
        rv.scrollToPosition(count - 1);
        ShadowLooper.idleMainLooper();
    }
}
