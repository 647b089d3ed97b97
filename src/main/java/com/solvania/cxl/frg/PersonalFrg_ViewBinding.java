/*
 * Butter Knife binding for PersonalFrg. The constructor finds the three header text views and
 * gives each of the seven menu rows a debounced listener that passes the clicked view to jumpAct.
 * It also wires the header layout to juimpPersonalInfo and fills viewGroups with the same seven
 * rows. unbind nulls the fields, removes all eight listeners and clears target, after which a
 * further call throws.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class PersonalFrg_ViewBinding<T extends PersonalFrg> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields holds one clicked view so that unbind can remove its listener; they
   * are set in the constructor in the order the listeners are attached.
   */
  private View view2131230911;

  private View view2131230914;

  private View view2131230906;

  private View view2131230908;

  private View view2131230910;

  private View view2131230912;

  private View view2131230909;

  private View view2131230926;

  @UiThread
  public PersonalFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameTv'", TextView.class);
    target.mCerTv = Utils.findRequiredViewAsType(source, R.id.text_certification, "field 'mCerTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mPhoneTv'", TextView.class);
    // The clicked view is passed through as p0, and jumpAct switches on its id, so one method
    // serves all seven rows.
    view = Utils.findRequiredView(source, R.id.layout_schedule, "method 'jumpAct'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'jumpAct'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'jumpAct'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_certification, "method 'jumpAct'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_guide, "method 'jumpAct'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'jumpAct'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custome, "method 'jumpAct'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAct(p0);
      }
    });
    // The header layout is the only view here whose click calls a method without the view
    // argument.
    view = Utils.findRequiredView(source, R.id.linear_personal, "method 'juimpPersonalInfo'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.juimpPersonalInfo();
      }
    });
    // The rows are looked up a second time for the array, in annotation order: schedule, wallet,
    // balance, certification, guide, setting, customer service. This is the order that strs and
    // ids in PersonalFrg must follow.
    target.viewGroups = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout_schedule, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_wallet, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_certification, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout_custome, "field 'viewGroups'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mCerTv = null;
    target.mPhoneTv = null;
    // viewGroups is dropped along with the single views, so initView must not run after unbind.
    target.viewGroups = null;

    // Each listener is removed before its field is cleared, so the views no longer point back to
    // the fragment.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;

    // Clearing target is what makes a repeated unbind detectable.
    this.target = null;
  }
}
