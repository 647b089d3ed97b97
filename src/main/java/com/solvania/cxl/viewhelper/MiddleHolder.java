/*
 * Shows the advertisement dialog at most once per day-long window. Each refreshView compares the
 * time stored in HtPrefs with now, shows the dialog when no time is stored or more than a day has
 * passed, and then records the current time.
 */
package com.solvania.cxl.viewhelper;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.AdvertiseDialog;

/**
 * 广告弹框
 */

public class MiddleHolder {

    private Activity act;

    private AdvertiseDialog advertiseDialog;

    public MiddleHolder(Activity act) {
        this.act = act;
        initView();
    }

    private void initView() {
        refreshView();
    }

    /**
     * A stored 0 means the dialog was never shown. The time is recorded even when showDialog skips
     * showing because the dialog is already added.
     */
    public void refreshView() {
        long lastTime = HtPrefs.getAdvertisementTime(act);
        if (lastTime == 0 || overOneDay(lastTime)) {
            showDialog();
            // 记录
            HtPrefs.setAdvertisementTime(act, System.currentTimeMillis());
        }
    }

    /**
     * Reuses one dialog instance, and the isAdded check keeps the fragment manager from being
     * asked to add it twice. act must be a FragmentActivity or the cast fails.
     */
    private void showDialog() {
        if (advertiseDialog == null) {
            advertiseDialog = new AdvertiseDialog();
            advertiseDialog.show(((FragmentActivity) act).getSupportFragmentManager(), "advertise");
        } else if (!advertiseDialog.isAdded()) {
            advertiseDialog.show(((FragmentActivity) act).getSupportFragmentManager(), "advertise");
        }
    }

    /**
     * 60*60*24*1000 is 86,400,000 ms, which fits in an int. For example, a last time 86,400,001 ms
     * ago gives true, while exactly 86,400,000 ms ago gives false.
     */
    private boolean overOneDay(long last) {
        long now = System.currentTimeMillis();
        return now - last > 60 * 60 * 24 * 1000;
    }
}
