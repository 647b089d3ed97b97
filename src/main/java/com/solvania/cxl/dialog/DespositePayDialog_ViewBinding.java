/*
 * Wires the deposit payment dialog to its layout. It assigns the two text views and the two radio
 * buttons to the target's fields, sends clicks on the two method rows to selectType, and sends
 * clicks on the two buttons to onClick. unbind clears every field and listener again. All eight
 * lookups are required, so a layout lacking any of the ids fails during binding, before initData
 * reads the text views.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class DespositePayDialog_ViewBinding<T extends DespositePayDialog> extends BaseDialog_ViewBinding<T> {
    private View view2131230930;
    private View view2131230931;
    private View view2131230791;
    private View view2131230792;

    @UiThread
    public DespositePayDialog_ViewBinding(final T target, View source) {
        super(target, source);

        target.mExplainTv = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'mExplainTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mMoneyTv'", TextView.class);
        target.mWxRadio = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'mWxRadio'", RadioButton.class);
        target.mZfbRadio = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'mZfbRadio'", RadioButton.class);
        View view;
        // Both rows share selectType, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.linear_wx, "method 'selectType'");
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_zfb, "method 'selectType'");
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });
        // Both buttons share onClick, which decides by id whether to call the listener.
        view = Utils.findRequiredView(source, R.id.dlgbtn_left, "method 'onClick'");
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlgbtn_right, "method 'onClick'");
        view2131230792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below can still be nulled through it.
        T target = this.target;

        super.unbind();

        // From here the dialog's bound views are null, so a later call to setSelect or onClick on
        // it would fail.
        target.mExplainTv = null;
        target.mMoneyTv = null;
        target.mWxRadio = null;
        target.mZfbRadio = null;

        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
    }
}
