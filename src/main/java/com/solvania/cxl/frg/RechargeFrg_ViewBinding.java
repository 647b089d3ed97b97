/*
 * Connects a RechargeFrg to its inflated layout. The constructor looks up the grid and the two
 * radio buttons and stores them in the fragment's fields. It also attaches click listeners that
 * call doRecharge, selectType (shared by two rows) and jumpRecharge. It keeps each clicked view so
 * unbind can detach it. unbind clears the fields and listeners, and a second call throws.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class RechargeFrg_ViewBinding<T extends RechargeFrg> implements Unbinder {
  protected T target;

  /**
   * These four fields each hold one clicked view, so unbind can remove its listener later.
   */
  private View view2131231072;

  private View view2131230930;

  private View view2131230931;

  private View view2131230927;

  @UiThread
  public RechargeFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout or has a different type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mWxRadio = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'mWxRadio'", RadioButton.class);
    target.mZfbRadio = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'mZfbRadio'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.text_recharge, "method 'doRecharge'");
    view2131231072 = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks, so one
    // tap starts at most one recharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wx, "method 'selectType'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because selectType tells the two rows apart by its id.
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
    view = Utils.findRequiredView(source, R.id.linear_recharge, "method 'jumpRecharge'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since every stored reference is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mWxRadio = null;
    target.mZfbRadio = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;

    this.target = null;
  }
}
