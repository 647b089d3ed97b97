/*
 * Holds one set of shared app objects in a static field. init builds them from the Application,
 * and callers reach them through getSelf and the getters. Every object is created once in the
 * constructor and never replaced, so all callers share the same instances until init runs again.
 */
package com.solvania.cxl;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.http.HttpProvider;
import com.solvania.cxl.net.INetState;
import com.solvania.cxl.net.NetStateImpl;

/**
 * 全局单例：应用、当前用户、网络请求、网络状态和版本信息。由 CxlApp.onCreate 创建。
 */
public class GlobalBeans {

    private static GlobalBeans self;

    private final Application app;
    private final CurrentUser curUser;
    private final HttpProvider httpProvider;
    private final INetState netState;
    private final AppInfo appInfo;

    private GlobalBeans(Application app) {
        this.app = app;
        this.appInfo = new AppInfo(app);
        this.curUser = new CurrentUser(app);
        this.httpProvider = new HttpProvider();
        this.netState = new NetStateImpl(app);
    }

    public static void init(Application app) {
        // Each call builds a fresh set and replaces the previous one. Any object taken from the
        // old set is then no longer what getSelf returns.
        self = new GlobalBeans(app);
    }

    /**
     * Null until init has run.
     */
    public static GlobalBeans getSelf() {
        return self;
    }

    public Application getApp() {
        return app;
    }

    public CurrentUser getCurUser() {
        return curUser;
    }

    public HttpProvider getHttpProvider() {
        return httpProvider;
    }

    public INetState getNetState() {
        return netState;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static class AppInfo {
        private String versionName;

        AppInfo(Context ctx) {
            try {
                versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the trace is printed and versionName stays null, so getVersionName
                // may return null.
                e.printStackTrace();
            }
        }

        /**
         * The manifest's versionName.
         */
        public String getVersionName() {
            return versionName;
        }
    }
}
