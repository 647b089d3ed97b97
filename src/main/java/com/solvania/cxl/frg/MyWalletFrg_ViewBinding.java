/*
 * Connects MyWalletFrg to its layout. The constructor fills the two text fields and attaches
 * debouncing click listeners for recharge, balance details and the deposit flow. The deposit label
 * and the deposit row both call jumpPayOrReturn, so either tap follows the same path. Each view
 * with a listener is kept so that unbind can remove it. unbind clears the fields, removes every
 * listener and drops the target, and a second call throws.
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

public class MyWalletFrg_ViewBinding<T extends MyWalletFrg> implements Unbinder {
  protected T target;

  private View textDepositView;
  private View textRechargeView;
  private View linearBalanceView;
  private View linearDepositView;

  @UiThread
  public MyWalletFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // text_balance is only a field with no listener, so it is not kept for unbind.
    target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mBalanceText'", TextView.class);
    // text_deposit is found once and serves both as mDepositText and as a click target.
    view = Utils.findRequiredView(source, R.id.text_deposit, "field 'mDepositText' and method 'jumpPayOrReturn'");
    target.mDepositText = Utils.castView(view, R.id.text_deposit, "field 'mDepositText'", TextView.class);
    textDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpPayOrReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_recharge, "method 'jumpRecharge'");
    textRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_balance, "method 'jumpBalance'");
    linearBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpBalance();
      }
    });
    // The row gets the same handler as the deposit label, so a tap anywhere on the row starts the
    // pay-or-refund flow.
    view = Utils.findRequiredView(source, R.id.linear_deposit, "method 'jumpPayOrReturn'");
    linearDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpPayOrReturn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBalanceText = null;
    target.mDepositText = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the fragment.
    textDepositView.setOnClickListener(null);
    textDepositView = null;
    textRechargeView.setOnClickListener(null);
    textRechargeView = null;
    linearBalanceView.setOnClickListener(null);
    linearBalanceView = null;
    linearDepositView.setOnClickListener(null);
    linearDepositView = null;

    this.target = null;
  }
}
