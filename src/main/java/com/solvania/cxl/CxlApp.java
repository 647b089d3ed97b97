/*
 * Entry point for process start-up: after the base onCreate it passes itself to GlobalBeans.init,
 * so the shared objects exist before anything uses them.
 */
package com.solvania.cxl;

import android.app.Application;

/**
 * The application named in the manifest. It builds GlobalBeans before any screen starts.
 */
public class CxlApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalBeans.init(this);
    }
}
