/*
 * Binding for AlertDialog. On top of the base frame bindings, it adds a debounced click listener
 * on text_confirm that passes the clicked view to onClick; unbind removes it.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class AlertDialog_ViewBinding<T extends AlertDialog> extends BaseDialog_ViewBinding<T> {

    @UiThread
    public AlertDialog_ViewBinding(final T target, View source) {
        super(target, source);

        View text_confirm = Utils.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
        this.confirmView = text_confirm;
        text_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // super.unbind throws if the binding was already cleared, before the listener is touched.
        super.unbind();

        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }

    private View confirmView;
}
