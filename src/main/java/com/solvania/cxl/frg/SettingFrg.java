/*
 * Settings screen. Most taps read the URL set stored in preferences and open one of its pages in a
 * web fragment, and do nothing if no set is stored. The version check compares the running version
 * name with the one in that stored set. It then either offers an update dialog whose confirm opens
 * a download page in the browser, or shows a toast. Logout asks for confirmation, sends a logout
 * request, clears the local user, calls finishSelf and starts the main activity with CLEAR_TOP.
 */
package com.solvania.cxl.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.LogoutLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.DownloadUtil;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

public class SettingFrg extends TitleFragment {

    @BindView(R.id.text_version)
    TextView mVersionTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_setting, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow bind on the previous line, because mVersionTv is null until then.
        mVersionTv.setText("当前版本为:" + beans.getAppInfo().getVersionName());
        return rootView;
    }

    @OnClick(R.id.text_agreement)
    void jumpAgreement() {
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        // With no stored URL set there is no page to open, so the tap is ignored without feedback.
        if (null == baseUrlInBody) {
            return;
        }
        ActivitySwitcher.startWebFragment(act, "用户许可协议", baseUrlInBody.getUserProUrl());
    }

    @OnClick(R.id.text_about)
    void jumpAbout() {
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        if (null == baseUrlInBody) {
            return;
        }
        ActivitySwitcher.startWebFragment(act, getResources().getString(R.string.setting_about), baseUrlInBody.getAboutUrl());
    }

    @OnClick(R.id.text_check)
    void jumpVersion() {
        checkVersion();
    }

    private void checkVersion() {
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        if (null == baseUrlInBody) {
            return;
        }
        String nowVersionName = beans.getAppInfo().getVersionName();
        // The stored value is compared as a dot-separated name by checkNew, not as a single
        // number.
        String newVersionName = baseUrlInBody.getAndroidVersionCode();
        boolean hasNewVersion = checkNew(nowVersionName, newVersionName);
        // Example: running "1.2.3" against stored "1.3" gives 1 = 1 at index 0 and 3 > 2 at index
        // 1, so the dialog is shown.
        if (hasNewVersion) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setContentView(R.layout.content_dlg_update).setSureListener(new ConfirmDialog.SureListener() {
                @Override
                public void onSure() {
                    DownloadUtil.openBrowser(act, "https://www.downloads.example/app/app.apk");
                }
            }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {

                }
            }).show(getFragmentManager(), "update");
        } else {
            ToastUtil.show("已经是最新版本");
        }
    }

    /**
     * Compares the dot-separated parts as integers, left to right, a missing part counting as 0,
     * so "1.1" is newer than "1.0.10" and "1.0" equals "1.0.0".
     */
    private boolean checkNew(String nowVersionName, String newVersionName) {
        // split takes a regex, so the dot is escaped. An unescaped "." would match every character
        // and leave an empty array.
        String[] now = nowVersionName.split("\\.");
        String[] news = newVersionName.split("\\.");
        for (int i = 0; i < Math.max(now.length, news.length); i++) {
            int nowVersion = i < now.length ? TypeSafer.parseInt(now[i]) : 0;
            int newVersion = i < news.length ? TypeSafer.parseInt(news[i]) : 0;
            if (newVersion != nowVersion) {
                return newVersion > nowVersion;
            }
        }
        // Reached only when every part matches, counting padded zeros. Equal versions therefore
        // never prompt an update.
        return false;
    }

    @OnClick(R.id.text_guranteee)
    void jumpGurantee() {
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        if (null == baseUrlInBody) {
            return;
        }
        ActivitySwitcher.startWebFragment(act, "隐私保证", baseUrlInBody.getPrivacyEnsureUrl());
    }

    @OnClick(R.id.text_pay)
    void jumpPay() {
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        if (null == baseUrlInBody) {
            return;
        }
        ActivitySwitcher.startWebFragment(act, "支付协议", baseUrlInBody.getPayProUrl());
    }

    @OnClick(R.id.text_out)
    void loginOut() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setDesc("确定要退出吗？").setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                // The request's outcome is not awaited. The local logout and navigation below run
                // right after it is sent, whatever the server answers.
                new LogoutLoader().logout(new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {

                    }

                    @Override
                    public void failed(String code, String message) {


                    }
                });
                curUser.logout();
                act.finishSelf();
                ToastUtil.show("退出成功");
                Intent intent = new Intent();
                intent.setClass(act, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task and
                // brings that instance forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(intent);
            }
        }).show(getActivity().getSupportFragmentManager(), "Exit");
    }


    /**
     * String resource that TitleFragment uses as this screen's title.
     */
    @Override
    public int getTitleId() {
        return R.string.personal_setting;
    }
}
