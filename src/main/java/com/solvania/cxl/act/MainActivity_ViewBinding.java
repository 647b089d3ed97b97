/*
 * Connects MainActivity's layout to its fields and click handlers. The constructor finds each view
 * under source, stores five of them in target's fields, and gives five more debounced click
 * listeners that call target methods. Each view with a listener is kept in a field so that unbind
 * can remove its listener later. Call unbind only once, because a second call throws.
 */
package com.solvania.cxl.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solvania.cxl.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which uses null here to detect a repeated
   * call.
   */
  protected T target;

  /**
   * This is held only so that unbind can clear this view's listener, and the four fields below
   * serve the same purpose.
   */
  private View view2131230891;

  private View view2131230894;

  private View view2131231079;

  private View view2131230890;

  private View view2131230885;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, so a layout missing any of these views
    // fails here instead of leaving a null field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTopLayout = Utils.findRequiredView(source, R.id.layout_top, "field 'mTopLayout'");
    target.mBottomLayout = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mBottomLayout'");
    target.mDriveLinear = Utils.findRequiredViewAsType(source, R.id.linear_drive, "field 'mDriveLinear'", LinearLayout.class);
    target.mScanText = Utils.findRequiredViewAsType(source, R.id.text_scan, "field 'mScanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_person, "method 'jumpPersonal'");
    view2131230891 = view;
    // The debouncing listener ignores later clicks until a re-enable it posts to the main thread
    // has run, so a quick double tap reaches jumpPersonal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only jumpPersonal receives the clicked view.
        target.jumpPersonal(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'showService'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showService();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_spot_mark, "method 'jumpStatic'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpStatic();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_re_locate, "method 'reLocate'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reLocate();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_customer, "method 'callCustom'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callCustom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mDriveLinear = null;
    target.mScanText = null;

    // Clearing each listener drops its reference to target, so a view that outlives the activity
    // does not keep it reachable.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;

    // This is nulled last, which marks the binding as cleared for the guard above.
    this.target = null;
  }
}
