/*
 * Drives the update check that runs when MainActivity opens. The stub server's Android version is
 * set first. A newer version makes MainActivity show a dialog tagged update, whose confirm button
 * starts VersionUpdateService. The test builds that service from the started intent, then pumps
 * the main looper by hand and collects progress from the dialog and the download notification
 * until the installer is started. The second test shows that equal and older versions leave no
 * dialog and keep MainActivity open.
 */
package com.solvania.cxl;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.versionupdate.VersionUpdateService;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version update: a newer server version offers an update that cannot be waved away;
 * the download shows its progress and ends at the installer.
 */
public class UpdateTest extends AppTestBase {

    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        // 1.0.1 is above every version the other test treats as the same or older.
        server.setAndroidVersionCode("1.0.1");
        MainActivity main = openMain();
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        assertNotNull(update);
        // The dialog cannot be cancelled, so only its two buttons close it.
        assertFalse(update.isCancelable());
        assertTrue(texts(update.getView()).contains("发现新版本，是否立即更新？"));

        update.getView().findViewById(R.id.dlgbtn_right).performClick();
        settle();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), started.getComponent().getClassName());

        // The service the dialog started runs as Android would run it.
        ServiceController<VersionUpdateService> service = Robolectric.buildService(VersionUpdateService.class,
                started).create().startCommand(0, 1);
        ShadowNotificationManager nm = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The download notification is read by its id, 1001, and shows its starting text before
        // any progress.
        assertEquals("正在下载", nm.getNotification(1001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Set<String> onScreen = new LinkedHashSet<>(), inNotification = new LinkedHashSet<>();
        Intent installer = null;
        // The download runs off the main thread, so the loop polls for up to eight seconds.
        long end = System.currentTimeMillis() + 8000;
        while (installer == null && System.currentTimeMillis() < end) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // When the looper has nothing queued, the loop sleeps briefly so the download can post
            // progress; otherwise it runs one task, so each intermediate text can be seen.
            if (looper.isIdle()) Thread.sleep(10);
            else looper.runOneTask();
            // The ordered sets keep each distinct progress text once, in the order it was seen.
            TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_progress);
            if (progress != null) onScreen.add(progress.getText().toString());
            if (nm.getNotification(1001) != null) inNotification.add(nm.getNotification(1001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            installer = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertNotNull(installer);
        // More than two distinct texts shows that progress moved in steps, and the on-screen text
        // must end at 100%.
        assertTrue(onScreen.toString(), onScreen.size() > 2 && onScreen.toString().endsWith("100%]"));
        assertTrue(inNotification.toString(), inNotification.size() > 2 && inNotification.contains("100%"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // When the download is done, the dialog is dismissed and the notification removed.
        assertNull(nm.getNotification(1001));
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The downloaded file must be larger than 256 KiB, that is 262144 bytes.
        assertTrue(new File(installer.getData().getPath()).length() > 256 * 1024);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Declining closes the main screen.
        update.getView().findViewById(R.id.dlgbtn_left).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sameOrOlderVersionOffersNothing() throws Exception {
        // Covers an equal version, an older one and an older one with a two-digit last part.
        for (String version : new String[]{"1.0.0", "0.9.9", "0.9.10"}) {
            server.setAndroidVersionCode(version);
            MainActivity main = openMain();
            settle();
            // The version is the failure message, so a failure names the case that offered an
            // update.
            assertNull(version, main.getSupportFragmentManager().findFragmentByTag("update"));
            assertFalse(main.isFinishing());
        }
    }

    private static MainActivity openMain() throws Exception {
        return follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }
}
