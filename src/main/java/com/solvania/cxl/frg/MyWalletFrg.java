/*
 * Runs the wallet screen. Every resume loads the balance and deposit status through WalletLoader,
 * shows them, and copies the balance into curUser's basic data. A tap on the deposit label or row
 * branches on the last loaded reply. A paid deposit leads to a refund, after a riding check and a
 * confirmation. An unpaid deposit opens a payment dialog where the WeChat choice only shows a
 * toast and the Alipay choice sends a payment request. A refund reply updates curUser and the
 * stored reply, then redraws. Other taps open the recharge and balance-detail screens.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.dialog.AlertDialog;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.dialog.DespositePayDialog;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.DespositReturnLoader;
import com.solvania.cxl.loader.SendALiPay;
import com.solvania.cxl.loader.WalletLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.DespositReturnInBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.model.WalletInBody;
import com.solvania.cxl.model.WeChatPayOutBody;
import com.solvania.cxl.payment.PayInBody;
import com.solvania.cxl.util.ToastUtil;

public class MyWalletFrg extends TitleFragment{
    /**
     * body holds the last wallet reply. It is null until the first load succeeds, is read by
     * jumpPayOrReturn, and is changed locally by returnMoney.
     */
    private WalletInBody body;
    @BindView(R.id.text_balance)
    TextView mBalanceText;
    @BindView(R.id.text_deposit)
    TextView mDepositText;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_my_wallet, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloading on every resume means the figures refresh when the user comes back from
        // recharge or another screen.
        loadData();
    }

    private void loadData(){
        showRotateDialog("", false);
        WalletLoader loader = new WalletLoader();
        loader.loadWallet(new AbsLoader.RespReactor<WalletInBody>() {
            @Override
            public void succeed(WalletInBody inBody) {
                dismissLoadingDialog();
                fillData(inBody);
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
                ToastUtil.show(message);
            }
        });
    }

    private void fillData(WalletInBody inBody){
        body = inBody;
        // The balance value is shown with a unit suffix. The next line stores the same value in
        // the cached user data as a string.
        mBalanceText.setText(inBody.getUserMoney() + "元");
        curUser.getUserBasic().setUserMoney(inBody.getUserMoney()+""); //更新余额
        // Only the value 1 counts as paid; any other value shows the unpaid label and routes a tap
        // to payment.
        if(inBody.getIsDeposit() == 1){//已缴纳
            mDepositText.setText("申请退还");
        } else {//未缴纳
            mDepositText.setText("未缴纳");
        }
    }

    @Override
    public String getTitleName(){
        return "我的钱包";
    }

    @OnClick(R.id.text_recharge)
    void jumpRecharge(){
        ActivitySwitcher.startFragment(act,RechargeFrg.class);
    }
    @OnClick(R.id.linear_balance)
    void jumpBalance(){
        ActivitySwitcher.startFragment(act,BalanceDetailFrg.class);
    }
    @OnClick({R.id.text_deposit, R.id.linear_deposit})
    void jumpPayOrReturn(){
        // Both the deposit label and its row land here. The branch uses the last loaded state,
        // which returnMoney updates locally after a refund; before a load succeeds a tap does
        // nothing.
        if (body == null) return;
        if(body.getIsDeposit() == 1){//已缴纳
            showReturnDlg();
        } else {//未缴纳
            DespositePayDialog despositePayDialog = new DespositePayDialog();
            despositePayDialog.setSureListener(new DespositePayDialog.SureListener() {
                @Override
                public void onSure(boolean isWeChat) {
                    if (isWeChat) {
                        wechatPay();
                    } else {
                        alipayPay();
                    }
                }
            }).show(getFragmentManager(), "pay");
        }
    }

    public void wechatPay () {
        ToastUtil.show("暂不支持微信支付");
    }

    /**
     * The request uses fixed strings for money, type and recharge type; only the user ID varies.
     */
    public void alipayPay () {
        WeChatPayOutBody outBody = new WeChatPayOutBody();
        outBody.setMoney("0");
        outBody.setType("0");
        outBody.setRechargeType("1");
        outBody.setUserID(curUser.getUid());

        SendALiPay sendALiPay = new SendALiPay(getActivity());
        // On success the deposit is marked paid in curUser and the activity finishes, so body and
        // the labels are not redrawn here.
        sendALiPay.sendRechargePay(outBody, new AbsLoader.RespReactor<PayInBody>() {
            @Override
            public void succeed(PayInBody inBody) {
                ToastUtil.show("缴纳成功");
                curUser.getUserBasic().setIsDeposit(1);
                act.finishSelf();
            }

            @Override
            public void failed(String code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void showReturnDlg(){
        // A refund goes ahead only when getIsRiding() equals unrid. Any other value shows the toast
        // and returns.
        if(curUser.getUserBasic().getIsRiding() != UserBasicInBody.RidingStatus.unrid.ordinal()){
            ToastUtil.show("骑行中，不可退还押金");
            return;
        }

        // The refund request is sent only when the user confirms; dismissing the dialog does
        // nothing.
        new ConfirmDialog().setDesc("确定退还？").setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                returnMoney();
            }
        }).show(getFragmentManager(),"return");
    }
    private void returnMoney(){
        showLoading();
        DespositReturnLoader loader = new DespositReturnLoader();
        loader.returnDesposit(new AbsLoader.RespReactor<DespositReturnInBody>() {
            @Override
            public void succeed(DespositReturnInBody inBody) {
                dismissLoadingDialog();
                // An isReturn of 1 means the refund succeeded; any other value shows the failure
                // layout with the server's tip text.
                if(inBody.getIsReturn() == 1){//返回成功
                    curUser.getUserBasic().setIsDeposit(0);
                    showSuccess(true, inBody.getTipReturn());
                    // body is non-null here because jumpPayOrReturn only reaches the refund path
                    // after a load has succeeded. fillData redraws the label as unpaid without
                    // another request.
                    body.setIsDeposit(0);
                    fillData(body);
                } else {//返回失败
                    showSuccess(false, inBody.getTipReturn());
                }
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Both layouts must contain text_content, because the tip text is written into that view
     * whichever layout is inflated.
     */
    private void showSuccess(boolean isSuccess, String content){
        View contentView;
        if(isSuccess){
            contentView = View.inflate(act,R.layout.dlg_deposit_success,null);
        } else {
            contentView = View.inflate(act,R.layout.dlg_deposit_fail,null);
        }
        TextView descText = contentView.findViewById(R.id.text_content);
        descText.setText(content);

        AlertDialog dialog = new AlertDialog().setContentView(contentView);
        dialog.show(getFragmentManager(),"success");

    }
}
