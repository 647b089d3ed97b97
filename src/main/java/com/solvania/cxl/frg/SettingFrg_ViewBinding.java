/*
 * Binds the settings screen to its fragment. The constructor puts the version text view into the
 * target's field. It then attaches click listeners to six views, and each listener calls one
 * handler on the target: agreement, about, version check, guarantee, pay and logout. Each
 * clickable view is held in its own field so unbind can detach exactly those listeners. Unbind
 * nulls the text field, detaches all six listeners and finally clears target.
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

public class SettingFrg_ViewBinding<T extends SettingFrg> implements Unbinder {
  protected T target;

  private View mAgreementView;

  private View mAboutView;

  private View mCheckView;

  private View mGuranteeView;

  private View mPayView;

  private View mOutView;

  @UiThread
  public SettingFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fragment writes the version into this field right after bind returns, so it has to be
    // assigned here first.
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'jumpAgreement'");
    mAgreementView = view;
    // The debouncing listener filters repeated taps that arrive before the first one has been
    // handled, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about, "method 'jumpAbout'");
    mAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_check, "method 'jumpVersion'");
    mCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_guranteee, "method 'jumpGurantee'");
    mGuranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpGurantee();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "method 'jumpPay'");
    mPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_out, "method 'loginOut'");
    mOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersionTv = null;

    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mAboutView.setOnClickListener(null);
    mAboutView = null;
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mGuranteeView.setOnClickListener(null);
    mGuranteeView = null;
    mPayView.setOnClickListener(null);
    mPayView = null;
    mOutView.setOnClickListener(null);
    mOutView = null;

    // Cleared last so that the guard above catches any later unbind.
    this.target = null;
  }
}
