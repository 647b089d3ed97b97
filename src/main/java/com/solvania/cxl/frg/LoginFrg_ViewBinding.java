/*
 * Connects LoginFrg to its layout. The constructor looks up each required view by id in source and
 * fills the fragment's fields. It also attaches debouncing click listeners that call login,
 * jumpRegister, jumpForget and goBack. Each view with a listener is kept in a field so that unbind
 * can detach it. unbind clears the fragment's fields, removes every listener and drops the target,
 * and a second call throws.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class LoginFrg_ViewBinding<T extends LoginFrg> implements Unbinder {
  protected T target;

  private View loginBtnView;
  private View textRegisterView;
  private View textForgetView;
  private View rvBackView;

  @UiThread
  public LoginFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneEdit'", EditText.class);
    target.mPassEdit = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'mPassEdit'", EditText.class);
    // btn_login is both a field and a click target, so it is found once, cast into mLoginBtn and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'login'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", TextView.class);
    loginBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on login sends one request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "method 'jumpRegister'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget, "method 'jumpForget'");
    textForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_back, "method 'goBack'");
    rvBackView = view;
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
    // A null target means unbind already ran; calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEdit = null;
    target.mPassEdit = null;
    target.mLoginBtn = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener classes.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    textForgetView.setOnClickListener(null);
    textForgetView = null;
    rvBackView.setOnClickListener(null);
    rvBackView = null;

    this.target = null;
  }
}
