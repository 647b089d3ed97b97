/*
 * Butter Knife binding for BaseListFrg: the constructor looks up the pull-to-refresh frame and the
 * ListView by id and assigns them to the fragment, and unbind() sets both back to null.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseListFrg_ViewBinding<T extends BaseListFrg> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListFrg_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view class there.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrame, "field 'ptrFrame'", PtrFrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrFrame = null;
    target.listView = null;

    this.target = null;
  }
}
