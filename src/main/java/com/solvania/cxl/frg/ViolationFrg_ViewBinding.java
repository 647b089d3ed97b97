/*
 * Binds the violation form to its fragment. It looks up the list, the two edit fields and the
 * counter text into the target's fields. It also wires clicks on the commit and scan views to
 * doCommit and jumpScan. The two clickable views are held here so unbind can detach their
 * listeners. Unbind nulls the four fields, detaches both listeners and clears target, and it
 * throws if called a second time.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class ViolationFrg_ViewBinding<T extends ViolationFrg> implements Unbinder {
  protected T target;

  private View mCommitView;

  private View mScanView;

  @UiThread
  public ViolationFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fragment's initView and initEdit run right after bind and use these views, so all four
    // fields must be assigned here first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mNumberEdit'", EditText.class);
    target.mOtherEdit = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'mOtherEdit'", EditText.class);
    target.mOtherText = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'mOtherText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_commit, "method 'doCommit'");
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_scan, "method 'jumpScan'");
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNumberEdit = null;
    target.mOtherEdit = null;
    target.mOtherText = null;

    // Detaching the listeners stops any later click from calling a fragment whose views are now
    // null.
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;

    this.target = null;
  }
}
