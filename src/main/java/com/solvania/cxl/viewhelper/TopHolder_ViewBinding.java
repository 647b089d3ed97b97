/*
 * Connects TopHolder's fields and click handlers to its header views; ButterKnife.bind for a
 * TopHolder creates it. The certification, deposit and order rows each get a field and a
 * debouncing click listener that calls goCertification, goDesposit or goPayOrder. The car, site,
 * electric, cycling, nearby, amount and distance views are only assigned. unbind clears every
 * field and listener and may run once.
 */
package com.solvania.cxl.viewhelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class TopHolder_ViewBinding<T extends TopHolder> implements Unbinder {
  protected T target;

  /**
   * The three clickable rows are kept so that unbind can detach their listeners.
   */
  private View view2131230990;

  private View view2131230991;

  private View view2131230993;

  @UiThread
  public TopHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the layout lacks that id, so binding fails
    // at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rv_certification, "field 'mCertificationRv' and method 'goCertification'");
    target.mCertificationRv = Utils.castView(view, R.id.rv_certification, "field 'mCertificationRv'", RelativeLayout.class);
    view2131230990 = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the first, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_desposit, "field 'mDespositRv' and method 'goDesposit'");
    target.mDespositRv = Utils.castView(view, R.id.rv_desposit, "field 'mDespositRv'", RelativeLayout.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDesposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_order, "field 'mOrderRv' and method 'goPayOrder'");
    target.mOrderRv = Utils.castView(view, R.id.rv_order, "field 'mOrderRv'", RelativeLayout.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPayOrder();
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so unbind only
    // has to null their fields.
    target.mCarRv = Utils.findRequiredViewAsType(source, R.id.rv_carStatus, "field 'mCarRv'", RelativeLayout.class);
    target.mElectricTv = Utils.findRequiredViewAsType(source, R.id.text_electric, "field 'mElectricTv'", TextView.class);
    target.mCyclingTv = Utils.findRequiredViewAsType(source, R.id.text_cycling, "field 'mCyclingTv'", TextView.class);
    target.mNearByTv = Utils.findRequiredViewAsType(source, R.id.text_nearby, "field 'mNearByTv'", TextView.class);
    target.mSiteRv = Utils.findRequiredViewAsType(source, R.id.rv_siteStatus, "field 'mSiteRv'", RelativeLayout.class);
    target.mAmtTv = Utils.findRequiredViewAsType(source, R.id.text_carAmt, "field 'mAmtTv'", TextView.class);
    target.mDistTv = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mDistTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether bindings exist. It is cleared last, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCertificationRv = null;
    target.mDespositRv = null;
    target.mOrderRv = null;
    target.mCarRv = null;
    target.mElectricTv = null;
    target.mCyclingTv = null;
    target.mNearByTv = null;
    target.mSiteRv = null;
    target.mAmtTv = null;
    target.mDistTv = null;

    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;

    this.target = null;
  }
}
