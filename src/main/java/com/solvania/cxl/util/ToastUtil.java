/*
 * Shows toasts through the application object from GlobalBeans, so no activity reference is
 * needed.
 */
package com.solvania.cxl.util;

import android.widget.Toast;

import com.solvania.cxl.GlobalBeans;

public class ToastUtil {

    /**
     * A short toast on the application context.
     */
    public static void show(String msg) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(GlobalBeans.getSelf().getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
