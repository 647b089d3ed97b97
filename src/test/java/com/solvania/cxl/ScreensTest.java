/*
 * Checks that taps in the personal centre and customer service screens open TitleFragAct screens
 * whose bar title matches each row. It also checks that web-backed screens load the URLs kept in
 * HtPrefs. main launches WelcomeActivity and follows it to MainActivity, and open taps a view and
 * follows the screen that tap started, so calls chain from screen to screen. title reads the bar's
 * title view, and loadedUrl reads the last URL a WebView was asked to load.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.VersionFrg;
import com.solvania.cxl.model.BaseUrlInBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens opened through ActivitySwitcher, each under its title in TitleFragAct's bar. */
public class ScreensTest extends AppTestBase {

    private MainActivity main() throws Exception {
        return follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    /** Taps the view and builds the screen it opened. */
    private static TitleFragAct open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return follow(from);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.navi_title)).getText().toString();
    }

    private static String loadedUrl(android.view.View page) {
        return shadowOf((WebView) page).getLastLoadedUrl();
    }

    @Test
    public void personalCentreAndItsRows() throws Exception {
        State.User u = server.state().addUser("13900000001", "secret1");
        MainActivity main = main();
        // The user exists on the stub server before sign-in, uncertified at first.
        login(u);
        TitleFragAct personal = open(main, R.id.layout_person);
        assertEquals("个人中心", title(personal));

        // rows and titles are paired by index, so both arrays must keep the same length and order.
        int[] rows = {R.id.layout_schedule, R.id.layout_wallet, R.id.layout_balance, R.id.layout_certification,
                R.id.layout_guide, R.id.layout_setting, R.id.layout_custome};
        String[] titles = {"我的行程", "我的钱包", "余额明细", "实名认证", "使用指南", "设置", "客户服务"};
        for (int i = 0; i < rows.length; i++) {
            TitleFragAct screen = open(personal, rows[i]);
            assertEquals(titles[i], title(screen));
            // The guide screen hosts a WebView as the first child of its fragment container, and
            // it must load the guide URL from the stored base URLs.
            if (rows[i] == R.id.layout_guide) {
                ViewGroup host = (ViewGroup) screen.findViewById(R.id.frg_container);
                assertEquals(HtPrefs.getBaseUrl(main).getUseGuideUrl(), loadedUrl(host.getChildAt(0)));
            }
        }

        // A certified user is told so instead of being sent to certify again.
        u.certified = true;
        // Signing in again lets the app see the certified flag just set on the stub user.
        login(u);
        personal.findViewById(R.id.layout_certification).performClick();
        settle();
        // The tap must start no screen and only show the toast.
        assertNull(shadowOf(personal).getNextStartedActivity());
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceAndItsRows() throws Exception {
        MainActivity main = main();
        TitleFragAct service = open(main, R.id.layout_service);
        assertEquals("客户服务", title(service));
        int[] rows = {R.id.row_question, R.id.row_fault, R.id.row_violation};
        String[] titles = {"常见问题", "车辆故障", "违规违停"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(titles[i], title(open(service, rows[i])));
        }
    }

    @Test
    public void commonQuestionTabsSwitchPages() throws Exception {
        MainActivity main = main();
        TitleFragAct questions = open(open(main, R.id.layout_service), R.id.row_question);
        assertEquals("常见问题", title(questions));
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) questions.findViewById(R.id.tabStrip)).getChildAt(0);
        // Each tab text is followed by a bar in the joined string, so four tabs end with a
        // trailing bar.
        assertEquals("注册与认证|押金与车费|用车相关|行程与计费|", texts(tabs));
        ViewPager pager = (ViewPager) questions.findViewById(R.id.viewPager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        BaseUrlInBody urls = HtPrefs.getBaseUrl(main);
        // The pager starts on the first tab, whose page has already loaded its URL.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(urls.getRegistAndCerUrl(), loadedUrl(adapter.getItem(0).getView()));

        String[] pages = {urls.getRegistAndCerUrl(), urls.getDepositAndCostUrl(), urls.getCarAndRelatedrUrl(),
                urls.getTravelAndBillingUrl()};
        // Tabs are tapped from last to first so that every tap moves the pager; tapping tab 0
        // first would switch nothing.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            settle();
            assertEquals(i, pager.getCurrentItem());
            // The tapped tab must also be marked selected.
            assertTrue(tabs.getChildAt(i).isSelected());
            assertEquals(pages[i], loadedUrl(adapter.getItem(i).getView()));
        }
    }

    @Test
    public void versionScreenShowsVersionName() throws Exception {
        MainActivity main = main();
        // The version screen is started directly through ActivitySwitcher rather than by a tap.
        ActivitySwitcher.startFragment(main, VersionFrg.class);
        TitleFragAct version = follow(main);
        assertEquals("版本信息", title(version));
        // The expected text is the installed package's versionName, so the check holds for
        // whatever version the build carries.
        String name = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(name, ((TextView) version.findViewById(R.id.frg_version_info)).getText().toString());
    }
}
