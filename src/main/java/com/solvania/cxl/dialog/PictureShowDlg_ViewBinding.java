/*
 * Binds the view with id dlg_frame into the target's pager field as a ViewPager, failing at bind
 * time if it is missing or of another type, and clears the field on unbind.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class PictureShowDlg_ViewBinding<T extends PictureShowDlg> extends BaseDialog_ViewBinding<T> {
  @UiThread
  public PictureShowDlg_ViewBinding(T dlg, View source) {
    super(dlg, source);

    dlg.pager = Utils.findRequiredViewAsType(source, R.id.dlg_frame, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.pager = null;
  }
}
