/*
 * Butter Knife binding for PersonalInfoFrg. The constructor finds the three text views and makes
 * the certification text a debounced button that calls goCertification; unbind clears the fields
 * and that listener.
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

public class PersonalInfoFrg_ViewBinding<T extends PersonalInfoFrg> implements Unbinder {
  protected T target;

  /**
   * Holds the certification view so that unbind can remove its listener.
   */
  private View view2131231041;

  @UiThread
  public PersonalInfoFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameTv'", TextView.class);
    // One lookup serves both the mCerTv field and the click handler.
    view = Utils.findRequiredView(source, R.id.text_certification, "field 'mCerTv' and method 'goCertification'");
    target.mCerTv = Utils.castView(view, R.id.text_certification, "field 'mCerTv'", TextView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCertification();
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mCerTv = null;
    target.mPhoneTv = null;

    view2131231041.setOnClickListener(null);
    view2131231041 = null;

    this.target = null;
  }
}
