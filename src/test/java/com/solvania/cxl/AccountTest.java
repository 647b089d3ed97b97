/*
 * Drives the account screens in Robolectric the way a user would. Each test starts at the welcome
 * screen, follows the started activities to login, register, password reset or settings, types
 * into fields and taps buttons. Assertions read three places: the latest toast, the app-wide
 * CurrentUser with HtPrefs, and the BackendServer State, whose users a test adds before the
 * screens run. Replies come back on OkHttp threads and are only delivered when the main looper
 * runs. So every check that depends on a request goes through waitFor, waitForToast or await,
 * never straight after a click.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.login.LoginLoader;
import com.solvania.cxl.model.UserBasicInBody;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, forgotten password and logout, as a user does them. */
public class AccountTest extends AppTestBase {

    /**
     * The app-wide current user, the same object the screens write to and clear.
     */
    private final CurrentUser user = GlobalBeans.getSelf().getCurUser();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Polls until the latest toast equals text, so a toast left by an earlier step cannot satisfy
     * the check; fails at waitFor's deadline.
     */
    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    /**
     * Launches the welcome screen and returns the main screen it starts.
     */
    private MainActivity main() throws Exception {
        return follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    /** The login screen, as the personal button opens it for a user not logged in. */
    private Activity loginScreen() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.layout_person));
        return follow(main);
    }

    /**
     * Waits until a finishes, which is how the account screens end on success.
     */
    private void await(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenStoresTheUser() throws Exception {
        // The user exists on the server before any screen opens; its uid, mobile and cid are
        // compared later.
        final State.User u = server.state().addUser("13800000001", "secret1");
        Activity login = loginScreen();
        // With both fields empty, the phone check answers first.
        click(login.findViewById(R.id.btn_login));
        assertEquals("手机号不能为空", toast());
        type(login, R.id.edit_phone, u.mobile);
        click(login.findViewById(R.id.btn_login));
        settle();
        // A request would have answered 密码错误 by now.
        assertEquals("密码不能为空", toast());

        // A wrong password reaches the server, so its error toast must be awaited; the screen
        // stays open and no uid is stored.
        type(login, R.id.edit_pass, "wrong");
        click(login.findViewById(R.id.btn_login));
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(user.getUid());

        type(login, R.id.edit_pass, "secret1");
        click(login.findViewById(R.id.btn_login));
        // Success closes the login screen, and the uid is then found both in memory and in
        // HtPrefs, together with the phone.
        await(login);
        assertEquals(u.uid, user.getUid());
        assertEquals(u.uid, HtPrefs.getUid(login));
        assertEquals(u.mobile, HtPrefs.getPhone(login));
        // The user's basics arrive by a later reply, so they need a wait of their own.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.getUserBasic() != null;
            }
        });
        assertEquals(u.mobile, user.getUserBasic().getMobile());
        // The login also left a client id on the server's user.
        assertTrue(u.cid != null);
    }

    @Test
    public void registerNeedsGoodPhoneCodeAndAgreement() throws Exception {
        Activity login = loginScreen();
        click(login.findViewById(R.id.text_register));
        Activity reg = follow(login);
        assertTrue(texts(reg.getWindow().getDecorView()).contains("立即注册"));
        TextView time = (TextView) reg.findViewById(R.id.text_time);

        // Ten digits fail the phone check at once, and the code button stays enabled.
        type(reg, R.id.edit_phone, "2380000000");
        click(time);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(time.isEnabled());

        String mobile = "13800000002";
        type(reg, R.id.edit_phone, mobile);
        click(time);
        waitForToast("验证码已发送");
        // A sent code starts the countdown on the button, which shows 60s and is disabled.
        assertEquals("60s", time.getText().toString());
        assertFalse(time.isEnabled());
        // Idling the main looper for 30 seconds moves the countdown to 30s; 30 more end it,
        // restoring the label and enabling the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取", time.getText().toString());
        assertTrue(time.isEnabled());

        type(reg, R.id.edit_captcha, server.verifyCode(mobile));
        type(reg, R.id.edit_pass, "pw123456");
        // The agreement starts checked, so this tap unchecks it and commit is refused; the next
        // tap checks it again.
        click(reg.findViewById(R.id.linear_agreement));
        click(reg.findViewById(R.id.text_commit));
        assertEquals("必须同意用户许可协议", toast());
        click(reg.findViewById(R.id.linear_agreement));
        click(reg.findViewById(R.id.text_commit));
        await(reg);
        assertEquals("注册成功", toast());
        // The server holds the new account with the typed password.
        assertEquals("pw123456", server.state().userByMobile(mobile).password);
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheCode() throws Exception {
        State.User u = server.state().addUser("13800000003", "old");
        Activity login = loginScreen();
        click(login.findViewById(R.id.text_forget));
        Activity forgot = follow(login);
        assertTrue(texts(forgot.getWindow().getDecorView()).contains("新密码"));
        type(forgot, R.id.edit_phone, u.mobile);
        click(forgot.findViewById(R.id.text_time));
        waitForToast("验证码已发送");
        type(forgot, R.id.edit_captcha, server.verifyCode(u.mobile));
        type(forgot, R.id.edit_pass, "new");
        click(forgot.findViewById(R.id.text_commit));
        await(forgot);
        assertEquals("修改成功", toast());
        // The server changed the password on the same State.User object added above.
        assertEquals("new", u.password);
    }

    @Test
    public void logoutFromSettings() throws Exception {
        final State.User u = server.state().addUser("13800000004", "pw");
        // Logs in without the login screen; the reactor stores only the uid, and the wait below
        // covers its asynchronous reply.
        new LoginLoader().login(u.mobile, "pw", "cid-4", new AbsLoader.RespReactor<UserBasicInBody>() {
            @Override
            public void succeed(UserBasicInBody body) {
                user.setUid(body.getUserID());
            }

            @Override
            public void failed(String code, String desc) {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.getUid() != null;
            }
        });
        MainActivity main = main();
        click(main.findViewById(R.id.layout_person));
        Activity personal = follow(main);
        click(personal.findViewById(R.id.layout_setting));
        Activity settings = follow(personal);
        click(settings.findViewById(R.id.text_out));
        // The exit confirmation is found by its fragment tag on the settings screen.
        ConfirmDialog dlg = (ConfirmDialog) ((android.support.v4.app.FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentByTag("Exit");
        assertTrue(texts(dlg.getView()).contains("确定要退出吗？"));
        // Confirming clears the uid, shows a toast, finishes settings and starts the main screen,
        // all checked directly after the click.
        click(dlg.getView().findViewById(R.id.dlgbtn_right));

        assertNull(user.getUid());
        assertEquals("退出成功", toast());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's cid for the user is cleared once the logout request arrives.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the cid under the same lock on server.state() that onServer takes.
                synchronized (server.state()) {
                    return u.cid == null;
                }
            }
        });
    }
}
