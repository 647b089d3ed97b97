/*
 * Butter Knife binding for VersionFrg that puts the TextView with id frg_version_info into
 * tvVersion and removes it in unbind().
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class VersionFrg_ViewBinding<T extends VersionFrg> implements Unbinder {
  protected T target;

  @UiThread
  public VersionFrg_ViewBinding(T target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.frg_version_info, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against unbinding twice: target is null only after a completed unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    this.target = null;
  }
}
