/*
 * Hands a URL to whichever app handles ACTION_VIEW; startActivity throws ActivityNotFoundException
 * when no app can.
 */
package com.solvania.cxl.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DownloadUtil {

    /**
     * Opens url in the browser.
     */
    public static void openBrowser(Activity act, String url) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
