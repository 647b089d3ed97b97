/*
 * Binds the confirm dialog's left and right buttons to its onClick method, and undoes that on
 * unbind. Both lookups use findRequiredView, so a layout missing either id fails at bind time.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> extends BaseDialog_ViewBinding<T> {
    private View view2131230791;
    private View view2131230792;

    @UiThread
    public ConfirmDialog_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.dlgbtn_left, "method 'onClick'");
        view2131230791 = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
        // the callback twice.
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
        // Both button listeners are cleared and the view references dropped, so the buttons no
        // longer call into the dialog.
        super.unbind();
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
    }
}
