/*
 * Connects a RegisterFrg to its inflated layout. The constructor looks up the fragment's nine view
 * fields and attaches five click listeners that call getCaptcha, setSelect, doCommit, goBack and
 * jumpAgreement. Three views serve as both a field and a click target, so each is looked up once,
 * cast into its field and kept for unbinding. unbind clears all fields and detaches all listeners;
 * a second call throws.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class RegisterFrg_ViewBinding<T extends RegisterFrg> implements Unbinder {
  protected T target;

  /**
   * These five fields each hold one clicked view, so unbind can remove its listener.
   */
  private View view2131231081;

  private View view2131230918;

  private View view2131231043;

  private View view2131230987;

  private View view2131231036;

  @UiThread
  public RegisterFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneEdit'", EditText.class);
    target.mPassEdit = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'mPassEdit'", EditText.class);
    target.mCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'mCaptchaEdit'", EditText.class);
    target.mPassText = Utils.findRequiredViewAsType(source, R.id.text_pass, "field 'mPassText'", TextView.class);
    target.mBottomLv = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mBottomLv'", LinearLayout.class);
    // One lookup serves both roles: castView checks the type for the field, and the same view gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'mTimeText' and method 'getCaptcha'");
    target.mTimeText = Utils.castView(view, R.id.text_time, "field 'mTimeText'", TextView.class);
    view2131231081 = view;
    // Debounced, so a quick double tap does not send two captcha requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.linear_agreement, "field 'mAgreeLinear' and method 'setSelect'");
    target.mAgreeLinear = Utils.castView(view, R.id.linear_agreement, "field 'mAgreeLinear'", LinearLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_commit, "field 'mCommitTv' and method 'doCommit'");
    target.mCommitTv = Utils.castView(view, R.id.text_commit, "field 'mCommitTv'", TextView.class);
    view2131231043 = view;
    // Debounced, so one tap submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommit();
      }
    });
    // The back view is only a click target, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.rv_back, "method 'goBack'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'jumpAgreement'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEdit = null;
    target.mPassEdit = null;
    target.mCaptchaEdit = null;
    target.mPassText = null;
    target.mBottomLv = null;
    target.mTimeText = null;
    target.radioButton = null;
    target.mAgreeLinear = null;
    // All nine view fields are cleared, including the three that also have listeners.
    target.mCommitTv = null;

    // Listeners are removed before the references are dropped, so no view keeps calling back into
    // the fragment.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;

    // Clearing the target last is what makes a repeated unbind throw.
    this.target = null;
  }
}
