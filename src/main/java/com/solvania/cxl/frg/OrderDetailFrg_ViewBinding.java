/*
 * Butter Knife binding for OrderDetailFrg. The constructor looks up the three text views and
 * attaches debounced click listeners that call payOrRecharge and jumpFault; unbind undoes all of
 * it.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class OrderDetailFrg_ViewBinding<T extends OrderDetailFrg> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on the pay view.
   */
  private View view2131231068;

  private View view2131231055;

  @UiThread
  public OrderDetailFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mDetailTv'", TextView.class);
    // The pay view is looked up once and serves both as the mPayTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'mPayTv' and method 'payOrRecharge'");
    target.mPayTv = Utils.castView(view, R.id.text_pay, "field 'mPayTv'", TextView.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrRecharge();
      }
    });
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'mDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_fault, "method 'jumpFault'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpFault();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailTv = null;
    target.mPayTv = null;
    target.mDesTv = null;

    // Detaching the listeners drops the views' references back to the fragment.
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;

    this.target = null;
  }
}
