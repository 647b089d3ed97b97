/*
 * Static helpers that turn a TitleFragment class and optional arguments into an intent for
 * TitleFragAct, then start it either plainly or for a result.
 */
package com.solvania.cxl.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.frg.WebFragment;
import com.solvania.cxl.frg.main.TitleFragment;

/**
 * Opens fragment screens, each in its own TitleFragAct.
 */
public class ActivitySwitcher {

    public static void startFragment(Activity act, Class<? extends TitleFragment> cls) {
        startFragment(act, cls, null);
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands the current screen's result target to the new one: a
     * screen opened for a result may open the next one and finish, and the result the next one
     * sets still reaches the first caller.
     */
    public static void startFragment(Activity act, Class<? extends TitleFragment> cls, Bundle args) {
        Intent intent = fragmentIntent(act, cls, args);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        act.startActivity(intent);
    }

    public static void startFrgForResult(Activity act, Class<? extends TitleFragment> cls, Bundle args, int requestCode) {
        // This path adds no FLAG_ACTIVITY_FORWARD_RESULT, because Android refuses that flag on a
        // start that itself asks for a result.
        act.startActivityForResult(fragmentIntent(act, cls, args), requestCode);
    }

    public static void startWebFragment(Activity act, String title, String url) {
        Bundle args = new Bundle();
        args.putString(WebFragment.ARG_TITLE, title);
        args.putString(WebFragment.ARG_URL, url);
        // The title and address travel as WebFragment arguments, and the screen is opened like any
        // other fragment, with the forwarding flag.
        startFragment(act, WebFragment.class, args);
    }

    private static Intent fragmentIntent(Activity act, Class<? extends TitleFragment> cls, Bundle args) {
        Intent intent = new Intent(act, TitleFragAct.class);
        // Only the class name is sent. TitleFragAct creates the instance from it, so the class
        // needs a public no-argument constructor.
        intent.putExtra(TitleFragAct.EXTRA_FRAGMENT, cls.getName());
        // With no arguments the extra is left out, and TitleFragAct then supplies an empty Bundle.
        if (args != null) {
            intent.putExtra(TitleFragAct.EXTRA_ARGS, args);
        }
        return intent;
    }
}
