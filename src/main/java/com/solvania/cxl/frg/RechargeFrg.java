/*
 * Runs the top-up screen: it inflates the layout, binds the views and fills a three-column grid
 * with six entries for MyWalletAdapter. A tap on the recharge button reads the chosen amount back
 * from the adapter and stops if it is below 10. Otherwise the checked radio button picks between
 * alipayPay, which sends the request, and wechatPay, which only shows a toast. On success the
 * amount is added to the cached user balance and the screen closes; on failure the server message
 * is shown.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.adapter.MyWalletAdapter;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.SendALiPay;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.WeChatPayOutBody;
import com.solvania.cxl.payment.PayInBody;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Binding fields must stay non-private because the binder class in this package assigns them
 * directly.
 */
public class RechargeFrg extends TitleFragment {
    @BindView(R.id.radio_wx)
    RadioButton mWxRadio;
    @BindView(R.id.radio_zfb)
    RadioButton mZfbRadio;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private ArrayList<RechargeVO> mDataList;
    private MyWalletAdapter mAdatper;
    /**
     * Written by doRecharge just before a payment starts, then read by alipayPay for the request
     * and by refreshUserMoney for the local balance update.
     */
    private String money = "0";
    /**
     * Written by setSelect. doRecharge decides the payment path from mZfbRadio.isChecked(), not
     * from this field.
     */
    private boolean select = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_recharge, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initAdater();

        return rootView;
    }

    private void initView() {
        // Three columns, so the six entries below fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(act, 3));
        mDataList = new ArrayList<>();
        // The first five entries are built as (0, amount), in descending order from 100 to 10.
        mDataList.add(new RechargeVO(0, 100));
        mDataList.add(new RechargeVO(0, 50));
        mDataList.add(new RechargeVO(0, 30));
        mDataList.add(new RechargeVO(0, 20));
        mDataList.add(new RechargeVO(0, 10));
        // This last entry is built as (1, 0), unlike the fixed amounts. What it shows and what it
        // returns from getMoney depend on MyWalletAdapter.
        mDataList.add(new RechargeVO(1, 0));
        mAdatper = new MyWalletAdapter(act, mDataList);
        mRecyclerView.setAdapter(mAdatper);
    }

    @OnClick(R.id.text_recharge)
    void doRecharge() {
        // Stored in the field so the payment callback and refreshUserMoney later use this same
        // value.
        money = mAdatper.getMoney();

        // Minimum check on the parsed whole number: "10" passes and "5" is rejected with a toast.
        if (TypeSafer.parseLong(money)<10){
            ToastUtil.show("最少充值10元");
            return;
        }

        // Only a checked mZfbRadio leads to a real request; every other state falls to wechatPay.
        if (mZfbRadio.isChecked()) {
            alipayPay();
        } else {
            wechatPay();
        }
    }

    /**
     * Both rows share one handler; the clicked view's id decides the mode, and other ids do
     * nothing.
     */
    @OnClick({R.id.linear_wx, R.id.linear_zfb})
    void selectType(View view) {
        switch (view.getId()) {
            case R.id.linear_zfb:
                setSelect(false);
                break;
            case R.id.linear_wx:
                setSelect(true);
                break;
        }
    }

    /**
     * Sets both radios explicitly, so exactly one is checked after each call.
     */
    private void setSelect(boolean select) {
        this.select = select;
        if (select) {
            mWxRadio.setChecked(true);
            mZfbRadio.setChecked(false);
        } else {
            mWxRadio.setChecked(false);
            mZfbRadio.setChecked(true);
        }
    }

    public void wechatPay() {
        ToastUtil.show("暂不支持微信支付");
    }

    /**
     * Builds the request from the stored amount, the two fixed code strings "1" and the current
     * user id. On success it updates the local balance before closing the activity, so the new
     * figure is already cached when the previous screen shows it.
     */
    public void alipayPay() {
        WeChatPayOutBody body = new WeChatPayOutBody();
        body.setMoney(money);
        body.setType("1");
        body.setRechargeType("1");
        body.setUserID(curUser.getUid());
        new SendALiPay(getActivity()).sendRechargePay(body, new AbsLoader.RespReactor<PayInBody>() {
            @Override
            public void succeed(PayInBody inBody) {
                ToastUtil.show("充值成功");
                refreshUserMoney();
                act.finishSelf();
            }

            @Override
            public void failed(String status, String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void refreshUserMoney() {
        // Example: old "12.5" plus recharge "30" gives 42.5, stored as "42.50". The decimal
        // separator is always a point, so the cached balance parses back.
        float oldMoney = TypeSafer.parseFloat(curUser.getUserBasic().getUserMoney());
        float newMoney = TypeSafer.parseFloat(money);
        // The float sum can carry rounding error, which the two-decimal formatting below rounds
        // away.
        float totalMoney = oldMoney + newMoney;
        curUser.getUserBasic().setUserMoney(String.format(Locale.US, "%.2f", totalMoney));
    }

    @OnClick(R.id.linear_recharge)
    void jumpRecharge() {
        // With no stored base URL the tap does nothing.
        BaseUrlInBody baseUrl = HtPrefs.getBaseUrl(act);
        if (baseUrl == null) return;
        String url = baseUrl.getRechargeProUrl();
        ActivitySwitcher.startWebFragment(act, "充值协议", url);
    }

    /**
     * Has an empty body; the adapter is already created and attached in initView.
     */
    private void initAdater() {

    }

    @Override
    public String getTitleName() {
        return "充值中心";
    }
}
