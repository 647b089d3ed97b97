/*
 * Locates external storage; callers must handle the null returned for any state other than
 * mounted, e.g. read-only or removed.
 */
package com.solvania.cxl.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * The external storage root, or null when it is not mounted.
     */
    public static File getSdcardDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
