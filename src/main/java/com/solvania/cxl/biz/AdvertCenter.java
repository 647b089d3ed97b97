package com.solvania.cxl.biz;

import android.content.Context;

import com.solvania.cxl.util.FileUtil;
import com.solvania.cxl.util.StorageUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertCenter {

    private final static Logger LOG = LoggerFactory.getLogger(AdvertCenter.class);

    private final static String ROOT_DIR = "yingfire";
    private final static String ADVERT = "advert";

    /**
     * The first non-null result is cached in the static dir, so later calls with any context reuse
     * it. The sdcard directory is tried first, then the app files directory. Returns null if
     * neither exists.
     */
    public static String makeRootDir(Context context) {
        if (dir != null) return dir;
        File root = StorageUtils.getSdcardDir();
        if (root == null || !root.exists()) {
            root = context.getFilesDir();
        }
        if (root != null && root.exists()) {
            File appRoot = new File(root, FileUtil.linkFileName(ROOT_DIR, context.getPackageName()));
            if (!appRoot.exists()) {
                appRoot.mkdirs();
            }
            dir = appRoot.getAbsolutePath();
        }
        return dir;
    }

    private final ExecutorService executorService;
    private static String dir;


    private final String advertRoot;

    /**
     * The advert folder is created under the root as soon as the object is built. The executor is
     * only stored.
     */
    public AdvertCenter(Context context, ExecutorService executorService) {
        this.executorService = executorService;
        String outputRoot = makeRootDir(context);
        this.advertRoot = FileUtil.linkFileName(outputRoot, ADVERT);
        File advertRootDir = new File(this.advertRoot);
        if (!advertRootDir.exists()) {
            advertRootDir.mkdirs();
        }
    }
}
