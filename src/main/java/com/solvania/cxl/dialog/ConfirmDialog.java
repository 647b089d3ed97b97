/*
 * A confirmation dialog set up by chained setters before it is shown. The setters only store
 * description text, a confirm-button label, an optional extra layout and two callbacks, and
 * onCreateView applies them when the view is created. Clicks on the left and right buttons reach
 * onClick through the view binding. onClick calls the matching callback and then dismisses, unless
 * auto-dismiss was switched off.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.util.StringUtil;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    private CharSequence desc;
    private String sureLabel;
    /**
     * When true, every button click closes the dialog after its callback runs; it defaults to
     * true.
     */
    boolean dissmiss = true;

    /**
     * -1 means no extra layout; any other value is inflated into the seat container in
     * onCreateView.
     */
    private int layoutId = -1;

    public ConfirmDialog() {
    }

    /**
     * Besides storing the flag, this always calls setCancelable(false), whichever value is passed.
     */
    public ConfirmDialog setDismiss(boolean dissmiss) {
        this.dissmiss = dissmiss;
        this.setCancelable(false);
        return this;
    }

    /**
     * Empty or null strings are ignored, so any earlier description stays; the CharSequence
     * overload below stores whatever it gets, including null.
     */
    public ConfirmDialog setDesc(String desc) {
        if (!StringUtil.isEmpty(desc))
            this.desc = desc;

        return this;
    }

    public ConfirmDialog setDesc(CharSequence desc) {
        this.desc = desc;

        return this;
    }

    public ConfirmDialog setSureLabel(String label) {
        this.sureLabel = label;

        return this;
    }

    public ConfirmDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;

        return this;
    }

    public ConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;

        return this;
    }

    public ConfirmDialog setContentView(int layoutId) {
        this.layoutId = layoutId;

        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_confirm, container, false);
        LinearLayout layout = view.findViewById(R.id.linear_seat);

        ButterKnife.bind(this, view);

        if (desc != null) {
            ((TextView) view.findViewById(R.id.dlg_desc)).setText(desc);
        }

        if (sureLabel != null) {
            ((TextView) view.findViewById(R.id.dlgbtn_right)).setText(sureLabel);
        }

        // With an extra layout, the seat container is shown holding it and the description view is
        // hidden, so a description set alongside it never appears.
        if (layoutId != -1) {
            View contentView = inflater.inflate(layoutId, container, false);
            layout.setVisibility(View.VISIBLE);
            layout.addView(contentView);
            view.findViewById(R.id.dlg_desc).setVisibility(View.GONE);
        }

        return view;
    }

    @OnClick({R.id.dlgbtn_left, R.id.dlgbtn_right})
    @Override
    public void onClick(View v) {
        // Each button fires only its own callback; a null listener just falls through to the
        // dismiss step.
        if (R.id.dlgbtn_right == v.getId() && sureListener != null) {
            sureListener.onSure();
        }

        if (R.id.dlgbtn_left == v.getId() && cancelListener != null) {
            cancelListener.onCancel();
        }

        if (dissmiss)
            dismiss();
    }

    public interface SureListener {
        void onSure();
    }

    public interface CancelListener {
        void onCancel();
    }

    private CancelListener cancelListener;
    private SureListener sureListener;
}
