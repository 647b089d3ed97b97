/*
 * Butter Knife binding for LoadingCarFrg: it binds the single ImageView with id image to mImage
 * and clears it again in unbind().
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class LoadingCarFrg_ViewBinding<T extends LoadingCarFrg> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingCarFrg_ViewBinding(T target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    // Dropping the fragment reference lets the fragment be collected even if this binding object
    // is kept.
    this.target = null;
  }
}
