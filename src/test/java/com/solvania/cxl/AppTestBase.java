/*
 * Base for every test here. It starts a fresh BackendServer before each test, points the api.root
 * and update.url properties at it and stops it afterwards. Its static helpers turn user steps into
 * synchronous calls: click taps and runs the main looper, follow builds whichever activity was
 * started last, and waitFor or settle run the main looper while replies come in from OkHttp
 * threads. The text helpers flatten a view tree into a '|'-joined string for tests to compare.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.http.HttpProvider;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in on 127.0.0.1, with the app's api.root and
 * update.url pointed at it, and offers what a user's steps need: waiting for replies, following
 * started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so root() carries the actual one.
        server = BackendServer.start(0);
        System.setProperty("api.root", server.root());
        // The download URL shares the server root: in a root ending in api/app/, that suffix
        // becomes download/app.apk.
        System.setProperty("update.url", server.root().replace("api/app/", "download/app.apk"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the replies arrive from OkHttp's threads, until cond holds. */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        // An 8000 ms deadline, checked every 20 ms; the looper runs before each check, so even a
        // condition already true costs one idle pass.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (cond.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets the requests in flight come back, and the ones their answers start. */
    protected static void settle() throws Exception {
        // Reads HttpProvider's private client field by reflection to reach OkHttp's dispatcher and
        // its count of running calls.
        Field client = HttpProvider.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(GlobalBeans.getSelf().getHttpProvider())).dispatcher();
        long end = System.currentTimeMillis() + 8000;
        // At least 10 rounds of 30 ms, about 300 ms, then more while calls are running, up to 8
        // seconds after start; unlike waitFor it never fails.
        for (int i = 0; i < 10 || (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Builds and shows the screen that from started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        final Activity src = from;
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each follow consumes
                // one start.
                next[0] = shadowOf(src).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertNotNull(next[0]);
        // The class comes from the intent's component, and setup builds the activity with that
        // intent through resume.
        Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Logs u in as LoginFrg does on a good password: the uid stored, then the user's basics loaded. */
    protected static void login(State.User u) throws Exception {
        final boolean[] done = new boolean[1];
        CurrentUser cur = GlobalBeans.getSelf().getCurUser();
        // Uid and phone are set before reloadBasic; if it reports failure, done stays false and
        // waitFor fails at its deadline.
        cur.setUid(u.uid);
        cur.setPhone(u.mobile);
        cur.reloadBasic(new CurrentUser.UserInfoListener() {
            @Override
            public void succeed() {
                done[0] = true;
            }

            @Override
            public void failed(String message) {
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs c on the stand-in server's state while no request changes it. */
    protected <T> T onServer(Callable<T> c) throws Exception {
        // Holds server.state() as the lock for the whole of c's run.
        synchronized (server.state()) {
            return c.call();
        }
    }

    /** A screen as ActivitySwitcher opens it. */
    protected static TitleFragAct open(Class<? extends TitleFragment> cls) {
        // TitleFragAct receives the fragment as a class name in EXTRA_FRAGMENT.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TitleFragAct.class)
                .putExtra(TitleFragAct.EXTRA_FRAGMENT, cls.getName());
        return Robolectric.buildActivity(TitleFragAct.class, i).setup().get();
    }

    /** A tap; ButterKnife's debouncer lets the next one through only after the main looper ran. */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews below v, in order, joined by '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing; every other text is followed by '|', so two texts give "a|b|",
        // and no text at all gives the empty string.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order, so the walk is depth-first, each parent before
            // its children.
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
