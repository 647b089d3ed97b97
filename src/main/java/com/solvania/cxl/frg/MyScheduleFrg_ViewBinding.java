/*
 * Butter Knife binding for MyScheduleFrg that binds rv_list to mRecyclerView and swipeLayout to
 * mSwipeRefreshLayout; unbind() clears both and forgets the fragment, and after that the fragment
 * must not use those fields.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class MyScheduleFrg_ViewBinding<T extends MyScheduleFrg> implements Unbinder {
  protected T target;

  @UiThread
  public MyScheduleFrg_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
