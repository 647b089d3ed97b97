/*
 * Short wrappers over Toast for the route search messages.
 */
package com.solvania.cxl.mapUtil;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for the map screen's route search.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        // resId must name a string resource, which makeText looks up.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user a route search failed, with the search's error code.
     */
    public static void showerror(Context context, int code) {
        Toast.makeText(context, "路线规划失败，错误码：" + code, Toast.LENGTH_LONG).show();
    }
}
