/*
 * Butter Knife binding for CommonQuestionFrg that wires the tabStrip and viewPager ids into this
 * fragment's fields; unbind() releases both views and the fragment.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvania.cxl.R;
import com.solvania.cxl.widget.PagerSlidingTabStrip;

public class CommonQuestionFrg_ViewBinding<T extends CommonQuestionFrg> implements Unbinder {
  protected T target;

  @UiThread
  public CommonQuestionFrg_ViewBinding(T target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabStrip = null;
    target.viewPager = null;

    // Nulling target last makes any later unbind() fail its check instead of touching the fragment
    // again.
    this.target = null;
  }
}
