/*
 * Wires a scanner fragment's views and clicks to it. The constructor looks up the scanner view and
 * the light image in the given root view and stores them on the target. It also hooks click
 * listeners on the light and back views that call setLight and goBack. Unbind reverses this and
 * then drops the target, so a second unbind throws.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanFrg_ViewBinding<T extends ScanFrg> implements Unbinder {
  protected T target;

  private View mLightView;

  private View mBackView;

  @UiThread
  public ScanFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing from source, instead of
    // leaving the field null.
    target.zxingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'zxingView'", ZXingScannerView.class);
    view = Utils.findRequiredView(source, R.id.image_light, "field 'mLightImage' and method 'setLight'");
    target.mLightImage = Utils.castView(view, R.id.image_light, "field 'mLightImage'", ImageView.class);
    // Kept so unbind can remove the listener from this same view.
    mLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'goBack'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxingView = null;
    target.mLightImage = null;

    mLightView.setOnClickListener(null);
    mLightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
