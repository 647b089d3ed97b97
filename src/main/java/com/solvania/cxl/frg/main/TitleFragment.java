/*
 * Base fragment that knows its TitleFragAct host, reports a title to it and keeps at most one
 * loading dialog. The host reference comes from onAttach or from setActivity, and showRotateDialog
 * builds the dialog on that host, so act must be set before any dialog is shown. Each show
 * replaces the dialog held before, and both dismissLoadingDialog and onDestroy close it.
 */
package com.solvania.cxl.frg.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.solvania.cxl.GlobalBeans;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.dialog.LoadingDialog;

/**
 * Base of the fragment screens hosted by TitleFragAct. The host reads the title from
 * getTitleName(), or getTitleId() when that is empty.
 */
public class TitleFragment extends Fragment {

    protected View rootView;
    protected TitleFragAct act;
    protected GlobalBeans beans = GlobalBeans.getSelf();
    /**
     * Set from beans on the line above, so the order of these field initialisers matters; the user
     * object is captured once, when the fragment is built.
     */
    protected CurrentUser curUser = beans.getCurUser();
    private LoadingDialog loadingDialog;

    /**
     * Lets a fragment use its host before it is attached, e.g. pages built for a ViewPager.
     */
    public void setActivity(TitleFragAct act) {
        this.act = act;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of another type leaves act as it was, which may be the value set through
        // setActivity.
        if (context instanceof TitleFragAct) {
            act = (TitleFragAct) context;
        }
    }

    public String getTitleName() {
        // null here and 0 in getTitleId mean no title; a subclass overrides one of the two.
        return null;
    }

    public int getTitleId() {
        return 0;
    }

    /**
     * Called by the host when its window gains focus.
     */
    public void onWindowFocus() {
    }

    public void showLoading() {
        // The message is null and the dialog can't be cancelled: it shows no text, and back does
        // not close it.
        showRotateDialog(null, false);
    }

    /**
     * Shows a loading dialog with the message (none when empty); cancelable lets back close it.
     * A dialog still up from an earlier call is replaced.
     */
    public void showRotateDialog(String message, boolean cancelable) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog.Builder(act)
                .setCancelable(cancelable)
                .setMessage(message)
                .setShowMessage(!TextUtils.isEmpty(message))
                .create();
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second call does nothing.
            loadingDialog = null;
        }
    }

    /**
     * Closes a dialog left up, so a reply coming after the screen is gone has nothing to close.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }
}
