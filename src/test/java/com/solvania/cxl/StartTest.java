/*
 * Launches WelcomeActivity against the stub server and checks what it leaves behind: the next
 * screen it starts, the base URLs stored in HtPrefs and the shortcut broadcasts sent on the
 * application. launch waits for the started screen and requires Welcome to finish.
 * shortcutBroadcasts counts every install-shortcut broadcast sent so far, so within one test the
 * counts add up across launches.
 */
package com.solvania.cxl;

import android.app.Application;
import android.content.Intent;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.model.BaseUrlInBody;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher stores the base URLs, adds the shortcut once and opens the map. */
public class StartTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches WelcomeActivity and answers the screen it opened once it has finished. */
    private Intent launch() throws Exception {
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A one-element array lets the callback hand its result back, because it can capture only
        // effectively final locals.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(welcome).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertTrue(welcome.isFinishing());
        return next[0];
    }

    private int shortcutBroadcasts() {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Each shortcut request must carry the app's name and point back at WelcomeActivity.
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
                assertEquals("畅行", i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                assertEquals(WelcomeActivity.class.getName(), ((Intent) i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
                        .getComponent().getClassName());
                n++;
            }
        }
        return n;
    }

    @Test
    public void startStoresBaseUrlsAddsShortcutOnceAndOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        BaseUrlInBody urls = HtPrefs.getBaseUrl(app);
        // Guide pages live under the server root with the api/app/ segment replaced by pages/.
        assertTrue(urls.getUseGuideUrl().startsWith(server.root().replace("api/app/", "pages/")));
        assertEquals(server.state().seed.getString("serviceMobile"), urls.getServiceMobile());
        assertEquals(server.state().seed.getJSONArray("banners").size(), urls.getImgArr().size());
        assertEquals(1, shortcutBroadcasts());

        // A second start sends no second shortcut request.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // The count is still 1 because it covers all broadcasts so far, and any second request
        // would raise it.
        assertEquals(1, shortcutBroadcasts());
    }

    @Test
    public void unreachableServerStillOpensMain() throws Exception {
        // With the server stopped no base URLs arrive, yet MainActivity still opens, the stored
        // guide URL stays null and the shortcut is still requested.
        server.stop();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertNull(HtPrefs.getBaseUrl(app).getUseGuideUrl());
        assertEquals(1, shortcutBroadcasts());
    }
}
