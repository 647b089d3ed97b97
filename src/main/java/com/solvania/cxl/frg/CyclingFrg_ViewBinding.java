/*
 * Connects CyclingFrg's five TextViews to the inflated layout and sends clicks on the start text
 * to startCycling. ButterKnife.bind in onCreateView creates it. unbind undoes both steps, and a
 * second unbind throws.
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

public class CyclingFrg_ViewBinding<T extends CyclingFrg> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View startClick;

  @UiThread
  public CyclingFrg_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mNumberTv'", TextView.class);
    target.mElectricTv = Utils.findRequiredViewAsType(source, R.id.text_electric, "field 'mElectricTv'", TextView.class);
    target.mDisTv = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mDisTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'mDesTv'", TextView.class);
    // The view is looked up once as a plain View because it serves both as the mStartTv field and
    // as the click source.
    View view = Utils.findRequiredView(source, R.id.text_start, "field 'mStartTv' and method 'startCycling'");
    target.mStartTv = Utils.castView(view, R.id.text_start, "field 'mStartTv'", TextView.class);
    startClick = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // two unlock requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCycling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mNumberTv = null;
    target.mElectricTv = null;
    target.mDisTv = null;
    target.mDesTv = null;
    target.mStartTv = null;

    startClick.setOnClickListener(null);
    startClick = null;

    this.target = null;
  }
}
