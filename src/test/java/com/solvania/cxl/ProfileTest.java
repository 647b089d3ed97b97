/*
 * Checks the personal-centre screens against users seeded on the stub server. Each test seeds a
 * user with its own mobile number, logs in, launches the app and opens the personal centre from
 * the main screen. From there, `open` taps a row and follows the activity it starts. Screen
 * contents are compared as one joined string from `texts`, in which each view's text is set off by
 * '|' marks, so the assertions look for runs such as "|title|value|".
 */
package com.solvania.cxl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.frg.WebFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre, personal info, real-name certification, settings and the version check. */
public class ProfileTest extends AppTestBase {

    /**
     * Collects every text under the activity's window, so the checks cover the whole screen at
     * once.
     */
    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Seeds a user and logs in the way LoginFrg does: uid stored, then the basics loaded. */
    private State.User loggedIn(String mobile) throws Exception {
        // Seeds the user on the server with a fixed password; the caller's mobile number names the
        // user.
        State.User u = server.state().addUser(mobile, "pw");
        login(u);
        return u;
    }

    /** Launches the app and opens 个人中心 from the main screen. */
    private Activity personal() throws Exception {
        // Launches from the welcome screen, so the stored login is picked up the way the app does
        // at start.
        MainActivity main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        click(main.findViewById(R.id.layout_person));
        return follow(main);
    }

    /**
     * Taps the row, then follows the activity the tap started; the return value is that new
     * screen, not `from`.
     */
    private Activity open(Activity from, int row) throws Exception {
        click(from.findViewById(row));
        return follow(from);
    }

    @Test
    public void personalCentreAndInfoShowTheUser() throws Exception {
        State.User u = loggedIn("13800000011");
        Activity personal = personal();
        String text = shown(personal);
        // The header run shows the user as uncertified next to the mobile number, and the trip and
        // customer-service rows are present.
        assertTrue(text, text.contains("|个人中心|未认证|个人信息 〉|" + u.mobile + "|")
                && text.contains("我的行程|") && text.contains("客户服务|"));
        text = shown(open(personal, R.id.linear_personal));
        assertTrue(text, text.contains("|个人信息|姓名|实名认证|未认证|手机号|" + u.mobile + "|"));
    }

    @Test
    public void certificationChecksInputAndCertifiesOnTheServer() throws Exception {
        State.User u = loggedIn("13800000012");
        Activity personal = personal();
        Activity cert = open(personal, R.id.layout_certification);
        EditText name = (EditText) cert.findViewById(R.id.edit_name);
        EditText number = (EditText) cert.findViewById(R.id.edit_number);
        View commit = cert.findViewById(R.id.text_commit);
        // The inputs are checked in order, one toast per press: an empty name first, then an empty
        // ID number, then its format.
        click(commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        click(commit);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        // 17 characters are rejected with the format toast.
        number.setText("11010119900307123");
        click(commit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // 18 characters ending in X pass the format check and go to the server.
        number.setText("11010119900307123X");
        click(commit);
        // The success toast follows the server's answer, so the test polls for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "认证成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(cert.isFinishing());
        // Reads the server-side user under the state's monitor, as the other tests do when they
        // touch server fields.
        synchronized (server.state()) {
            assertTrue(u.certified);
            assertEquals("张三|11010119900307123X", u.name + "|" + u.cardNum);
        }
        // The personal centre, still open underneath, now shows the name and the certified status
        // without being reopened.
        assertTrue(shown(personal).contains("张三|已认证|"));
        // A certified user tapping the row again gets a toast and no certification screen.
        click(personal.findViewById(R.id.layout_certification));
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(personal).getNextStartedActivity());
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        loggedIn("13800000013");
        Activity settings = open(personal(), R.id.layout_setting);
        assertTrue(shown(settings).contains("|设置|用户许可协议|") && shown(settings).contains("|当前版本为:1.0.0|"));
        // Parallel arrays: index i gives a settings row, the title its web page must get and the
        // page key its URL must end with.
        int[] rows = {R.id.text_agreement, R.id.text_pay, R.id.text_guranteee, R.id.text_about};
        String[] titles = {"用户许可协议", "支付协议", "隐私保证", "关于我们"};
        String[] pages = {"userProUrl", "payProUrl", "privacyEnsureUrl", "aboutUrl"};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            Intent next = shadowOf(settings).getNextStartedActivity();
            Bundle args = next.getBundleExtra(TitleFragAct.EXTRA_ARGS);
            assertEquals(titles[i], args.getString(WebFragment.ARG_TITLE));
            // The base of the URL comes from the server, so only the trailing "/pages/<key>.html"
            // is checked.
            assertTrue(args.getString(WebFragment.ARG_URL).endsWith("/pages/" + pages[i] + ".html"));
            if (i == 0) {
                // Only the first page is actually launched, to prove the title reaches the screen
                // and not just the arguments.
                Activity web = Robolectric.buildActivity(TitleFragAct.class, next).setup().get();
                assertTrue(shown(web).contains("|用户许可协议|"));
            }
        }
    }

    @Test
    public void versionCheckToastsOrOffersTheUpdate() throws Exception {
        loggedIn("13800000014");
        Activity settings = open(personal(), R.id.layout_setting);
        // The server's default version equals the installed 1.0.0, so the check toasts and no
        // "update" dialog is added.
        click(settings.findViewById(R.id.text_check));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("update"));

        // The version comes with the base URLs the app loads at its start.
        server.setAndroidVersionCode("1.0.1");
        // Reopened from the launcher, because the new version arrives with the base URLs loaded at
        // app start.
        settings = open(personal(), R.id.layout_setting);
        click(settings.findViewById(R.id.text_check));
        ConfirmDialog dlg = (ConfirmDialog) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("update");
        assertTrue(texts(dlg.getView()).contains("发现新版本"));
        // The dialog's right button opens the download address in a viewer intent.
        click(dlg.getView().findViewById(R.id.dlgbtn_right));
        Intent browse = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://www.downloads.example/app/app.apk",
                browse.getAction() + " " + browse.getDataString());

        // Newer with fewer digits than the installed 1.0.0.
        server.setAndroidVersionCode("1.1");
        // The result shows 1.1 counts as newer than 1.0.0: the first parts are equal, and the
        // second parts 1 and 0 decide, even though 1.1 has one part fewer.
        settings = open(personal(), R.id.layout_setting);
        click(settings.findViewById(R.id.text_check));
        assertNotNull(((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("update"));
    }
}
