/*
 * Connects BottomHolder's annotated fields and click handlers to the views of the bar;
 * ButterKnife.bind in BottomHolder's constructor creates it. The constructor looks up each id in
 * source and assigns the field. For the three buttons it also keeps the view and installs a
 * debouncing listener that calls scan, pause or stop. unbind undoes both and may run only once.
 */
package com.solvania.cxl.viewhelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class BottomHolder_ViewBinding<T extends BottomHolder> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view2131231075;

  private View view2131231067;

  private View view2131231080;

  @UiThread
  public BottomHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from source, so the
    // layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.text_scan, "field 'mScanTv' and method 'scan'");
    target.mScanTv = Utils.castView(view, R.id.text_scan, "field 'mScanTv'", TextView.class);
    view2131231075 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pause, "field 'mPauseTv' and method 'pause'");
    target.mPauseTv = Utils.castView(view, R.id.text_pause, "field 'mPauseTv'", TextView.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pause();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_stop, "field 'mStopTv' and method 'stop'");
    target.mStopTv = Utils.castView(view, R.id.text_stop, "field 'mStopTv'", TextView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
    target.mDriveLayout = Utils.findRequiredViewAsType(source, R.id.linear_drive, "field 'mDriveLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScanTv = null;
    target.mPauseTv = null;
    target.mStopTv = null;
    target.mDriveLayout = null;

    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;

    this.target = null;
  }
}
