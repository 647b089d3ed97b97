/*
 * Binds the picker dialog's layout to the target. It stores the LinearLayout that holds the picker
 * columns into the target's pickerGroup field and gives four views debouncing click listeners:
 * three call cancel and one calls confirm. unbind clears those listeners and nulls pickerGroup, so
 * the views stop holding the target.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class PickTextDlg_ViewBinding<T extends PickTextDlg> extends BaseDialog_ViewBinding<T> {
  private View dlgWholeView;
  private View dlgFrameView;
  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public PickTextDlg_ViewBinding(final T target, View source) {
    super(target, source);

    target.pickerGroup = Utils.findRequiredViewAsType(source, R.id.scroller_group, "field 'pickerGroup'", LinearLayout.class);
    dlgWholeView = Utils.findRequiredView(source, R.id.dlg_whole, "method 'cancel'");
    // Debouncing ignores a further click until the main thread re-enables clicks, so a quick
    // double tap on dlg_whole calls cancel once.
    dlgWholeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    dlgFrameView = Utils.findRequiredView(source, R.id.dlg_frame, "method 'cancel'");
    dlgFrameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so pickerGroup can still be cleared
    // on it after the base class finishes its own teardown.
    T target = this.target;
    super.unbind();
    target.pickerGroup = null;
    dlgWholeView.setOnClickListener(null);
    dlgWholeView = null;
    dlgFrameView.setOnClickListener(null);
    dlgFrameView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
