/*
 * Hooks shared by every screen: subclasses inherit EventBus registration tied to the create and
 * destroy callbacks, and the resumed-activity report to ActivityWatcher.
 */
package com.solvania.cxl.act;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solvania.cxl.biz.ActivityWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities: keeps ActivityWatcher pointing at the resumed activity and
 * registers EventBusListener activities with EventBus from create to destroy.
 */
public class BaseFragAct extends FragmentActivity {

    /**
     * Marker: an activity implementing it is registered with EventBus in onCreate and
     * unregistered in onDestroy, so it must have at least one @Subscribe method.
     */
    public interface EventBusListener {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof EventBusListener) {
            // Registering after super.onCreate and unregistering in onDestroy pairs each register
            // with exactly one unregister over the activity's life.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so returning to an older screen points it back there.
        ActivityWatcher.setCurAct(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this instanceof EventBusListener) {
            EventBus.getDefault().unregister(this);
        }
    }
}
