package com.solvania.cxl.biz;

import android.support.v4.app.FragmentActivity;

public class ActivityWatcher {

    private static FragmentActivity curAct;

    public static void setCurAct(FragmentActivity curAct) {
        ActivityWatcher.curAct = curAct;
    }

    /**
     * Returns null until setCurAct is first called. Nothing here ever clears it.
     */
    public static FragmentActivity curAct() {
        return curAct;
    }

}
