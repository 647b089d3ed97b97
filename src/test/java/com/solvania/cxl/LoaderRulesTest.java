/*
 * Checks how LoginLoader reports replies by pointing api.root at an HttpServer created here, which
 * returns the field reply for every path. The login helper sets reply, starts a login and waits
 * until the Outcome reactor is called. Each test steps through raw bodies and reads code,
 * description, success flag and body from Outcome. Logouts counts LogoutEvent posts on the default
 * EventBus.
 */
package com.solvania.cxl;

import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.LogoutEvent;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.login.LoginLoader;
import com.solvania.cxl.model.UserBasicInBody;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The reply rules of AbsLoader/BasePostLoader, seen through LoginLoader against a small server
 * made here that answers whatever the test sets.
 */
public class LoaderRulesTest extends AppTestBase {

    private HttpServer fake;
    /**
     * Volatile because the server's handler thread reads it while the test thread sets it.
     */
    private volatile String reply;

    /** Receives the LogoutEvent the loader posts. */
    public static class Logouts {
        /**
         * Counts events delivered through on.
         */
        int count;

        @Subscribe
        public void on(LogoutEvent e) {
            count++;
        }
    }

    /** What the loader handed its reactor. */
    private static class Outcome implements AbsLoader.RespReactor<UserBasicInBody> {
        /**
         * done marks either callback; ok marks only success.
         */
        boolean done, ok;
        UserBasicInBody body;
        String code, desc;

        @Override
        public void succeed(UserBasicInBody b) {
            done = ok = true;
            body = b;
        }

        @Override
        public void failed(String c, String d) {
            done = true;
            code = c;
            desc = d;
        }
    }

    @Before
    public void startFake() throws Exception {
        // Loopback address and port 0: the system chooses a free port, read back below.
        fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fake.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                // Every request, whatever its path, gets status 200 with reply in UTF-8 and an
                // exact content length.
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        fake.start();
        // JUnit runs AppTestBase's @Before first, so this api.root replaces the one pointing at
        // the backend server.
        System.setProperty("api.root", "http://127.0.0.1:" + fake.getAddress().getPort() + "/api/app/");
    }

    @After
    public void stopFake() {
        // The network test stops fake itself and clears the field.
        if (fake != null) {
            fake.stop(0);
        }
    }

    private Outcome login(String answer) throws Exception {
        reply = answer;
        final Outcome o = new Outcome();
        new LoginLoader().login("13900000000", "pw", "cid", o);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return o.done;
            }
        });
        return o;
    }

    @Test
    public void onlyCodeZeroSucceedsAndCodeOneLogsOut() throws Exception {
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        user.setUid("U1");
        Logouts logouts = new Logouts();
        EventBus.getDefault().register(logouts);
        try {
            // "00" differs from "0" as a string, so the loader fails with code and detail passed
            // through, and the stored uid U1 stays.
            Outcome o = login("{\"resultCode\":\"00\",\"resultCodeDetail\":\"前缀\",\"data\":{\"userID\":\"U2\"}}");
            assertEquals("00 前缀 false", o.code + " " + o.desc + " " + o.ok);
            assertEquals("U1", user.getUid());

            // A reply without data still hands over an empty body of the expected type.
            o = login("{\"resultCode\":\"0\",\"resultCodeDetail\":\"成功\"}");
            assertTrue(o.ok);
            assertEquals(UserBasicInBody.class, o.body.getClass());
            assertNull(o.body.getUserID());

            // Code 1 fails too, but also clears the uid, posts one LogoutEvent and shows a toast.
            o = login("{\"resultCode\":\"1\",\"resultCodeDetail\":\"异地登录\"}");
            assertEquals("1 异地登录 false", o.code + " " + o.desc + " " + o.ok);
            assertNull(user.getUid());
            assertEquals(1, logouts.count);
            assertEquals("该账号已经在其他设备登录", ShadowToast.getTextOfLatestToast());
        } finally {
            // Unregistering keeps this subscriber off the default bus in later tests.
            EventBus.getDefault().unregister(logouts);
        }
    }

    @Test
    public void brokenOrMissingRepliesAreNetworkErrors() throws Exception {
        // A body that is not JSON fails with a null code and the network error description.
        Outcome o = login("<html>502</html>");
        assertEquals("null 网络错误 false", o.code + " " + o.desc + " " + o.ok);
        // With the server stopped and fake cleared, the next request cannot connect and fails the
        // same way.
        fake.stop(0);
        fake = null;
        o = login("{\"resultCode\":\"0\"}");
        assertEquals("null 网络错误 false", o.code + " " + o.desc + " " + o.ok);
    }
}
