/*
 * Shared behaviour for the app's DialogFragments: it keeps the host activity, sets a frameless
 * translucent style, fades the backdrop in once the view exists, and offers fade and slide
 * animations that dismiss when they end. Subclasses assign dlgView and frmView from their own
 * layout.
 */
package com.solvania.cxl.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the app's dialogs: a full-screen transparent window whose layout draws its own backdrop
 * (dlgView, id dlg_whole) around a box (frmView, id dlg_frame). Either view may be absent.
 */
public class BaseDialog extends DialogFragment {
    private static final long ANIM_TIME = 200;

    protected FragmentActivity act;
    protected View dlgView;
    protected View frmView;

    private final Runnable dismissAction = new Runnable() {
        @Override
        public void run() {
            // Allowing state loss lets the end-of-animation dismissal run even after the activity
            // has saved its state.
            dismissAllowingStateLoss();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for a host that is not a FragmentActivity.
        act = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is set in onCreate.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animAppear();
    }

    /**
     * Fades the backdrop in.
     */
    protected void animAppear() {
        if (dlgView != null) {
            dlgView.setAlpha(0f);
            dlgView.animate().alpha(1f).setDuration(ANIM_TIME);
        }
    }

    /**
     * Fades the backdrop out, then dismisses.
     */
    protected void animDisAppear() {
        if (dlgView == null) {
            dismissAllowingStateLoss();
            return;
        }
        dlgView.animate().alpha(0f).setDuration(ANIM_TIME).withEndAction(dismissAction);
    }

    /**
     * Fades the backdrop in while the box rises from below the screen.
     */
    protected void animPopup() {
        // Unlike the fades, the two slide methods use both views without a null check, so a
        // subclass calling them must have set both.
        dlgView.setAlpha(0f);
        dlgView.animate().alpha(1f).setDuration(ANIM_TIME);
        frmView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        frmView.animate().translationY(0f).setDuration(ANIM_TIME);
    }

    /**
     * Lowers the box out of the screen while the backdrop fades, then dismisses.
     */
    protected void animPopDown() {
        dlgView.animate().alpha(0f).setDuration(ANIM_TIME);
        // Only the box animation carries the end action, so dismissal waits for the slide, which
        // lasts as long as the fade.
        frmView.animate().translationY(getResources().getDisplayMetrics().heightPixels)
                .setDuration(ANIM_TIME).withEndAction(dismissAction);
    }
}
