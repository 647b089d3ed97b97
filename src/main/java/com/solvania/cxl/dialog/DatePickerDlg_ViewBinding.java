/*
 * Connects a date and time dialog's layout to its code. It fills the target's datePicker and
 * timePicker fields, routes clicks to its cancel and confirm methods, and unbind reverses both
 * steps. Every lookup is required, so the layout must contain all six ids or binding fails
 * immediately.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class DatePickerDlg_ViewBinding<T extends DatePickerDlg> extends BaseDialog_ViewBinding<T> {
    private View view2131230790;
    private View view2131230789;
    private View view2131230757;
    private View view2131230758;

    @UiThread
    public DatePickerDlg_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType also checks the view's class, so an id that points at a different
        // widget type fails here.
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
        View view;
        // Three separate views (the whole area, the frame and the cancel button) all lead to the
        // same cancel method; only btn_confirm calls confirm.
        view = Utils.findRequiredView(source, R.id.dlg_whole, "method 'cancel'");
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlg_frame, "method 'cancel'");
        view2131230789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        view2131230757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        view2131230758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the picker fields can still be
        // cleared through it afterwards.
        T target = this.target;

        super.unbind();

        // After this the dialog's picker fields are null, so code that reads them after unbinding
        // will fail.
        target.datePicker = null;
        target.timePicker = null;

        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;
        view2131230757.setOnClickListener(null);
        view2131230757 = null;
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
    }
}
