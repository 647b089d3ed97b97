/*
 * Base ButterKnife binding for BaseDialog subclasses: it stores the target and fills its dlgView
 * and frmView. unbind clears those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.solvania.cxl.R;

public class BaseDialog_ViewBinding<T extends BaseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BaseDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Plain findViewById is used here, so these fields are null when the layout lacks the ids.
    target.dlgView = source.findViewById(R.id.dlg_whole);
    target.frmView = source.findViewById(R.id.dlg_frame);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dlgView = null;
    target.frmView = null;

    this.target = null;
  }
}
