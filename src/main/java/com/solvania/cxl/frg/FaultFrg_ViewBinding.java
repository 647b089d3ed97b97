/*
 * Connects FaultFrg's number and other-fault edits, both grids and the remaining-count text to the
 * layout. It attaches debounced click handlers that run doCommit for the commit text and jumpScan
 * for the scan image. unbind nulls those fields and detaches both listeners, and calling it a
 * second time throws.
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

public class FaultFrg_ViewBinding<T extends FaultFrg> implements Unbinder {
  protected T target;

  private View commitView;
  private View scanView;

  @UiThread
  public FaultFrg_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view is reused for both click targets; each is also stored in its own field so
    // unbind can detach it.
    View view;
    target.mNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mNumberEdit'", EditText.class);
    target.mAboveRv = Utils.findRequiredViewAsType(source, R.id.rv_above, "field 'mAboveRv'", RecyclerView.class);
    target.mBelowRv = Utils.findRequiredViewAsType(source, R.id.rv_below, "field 'mBelowRv'", RecyclerView.class);
    target.mOtherEdit = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'mOtherEdit'", EditText.class);
    target.mOtherText = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'mOtherText'", TextView.class);
    // The commit and scan views have no field in the fragment, so only this binding keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.text_commit, "method 'doCommit'");
    commitView = view;
    // Debouncing drops rapid repeat taps, so one press sends at most one fault report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_scan, "method 'jumpScan'");
    scanView = view;
    // The same debouncing keeps a double tap from opening the scanner twice.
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
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mNumberEdit = null;
    target.mAboveRv = null;
    target.mBelowRv = null;
    target.mOtherEdit = null;
    target.mOtherText = null;

    commitView.setOnClickListener(null);
    commitView = null;
    scanView.setOnClickListener(null);
    scanView = null;

    this.target = null;
  }
}
