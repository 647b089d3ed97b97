/*
 * Shows one ride order's fare and duration, with a button that either pays from the balance or
 * opens recharge. The order arrives as JSON under the "order_detail" argument and is parsed in
 * onCreate. If scheduleVO is still null at onResume, the current unpaid order is fetched from the
 * server instead. fillData renders the order and writes the button label, which payOrRecharge
 * later reads to pick the action. A successful balance payment flags the cached user as paid,
 * posts a NetEvent and finishes the host activity.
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

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.eventbus.NetEvent;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.NoPayOrderLoader;
import com.solvania.cxl.loader.SendALiPay;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.WeChatPayOutBody;
import com.solvania.cxl.payment.PayInBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailFrg extends TitleFragment {

    @BindView(R.id.text_detail)
    TextView mDetailTv;
    @BindView(R.id.text_pay)
    TextView mPayTv;
    @BindView(R.id.text_des)
    TextView mDesTv;
    /**
     * Null until the argument parses or the unpaid-order request succeeds; onResume uses that null
     * to choose between rendering and loading.
     */
    private ScheduleVO scheduleVO;
    private String carNum;//车编号

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
    }

    private void getDataFromBundle() {
        Bundle args = getArguments();
        String orderJson = args.getString("order_detail");
        // Exceptions here are only printed, so a bad order string is not reported to the user; a
        // null scheduleVO makes onResume call loadData instead.
        try {
            scheduleVO = JSONObject.parseObject(orderJson, ScheduleVO.class);
            carNum = scheduleVO.getCarNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_order_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a known order is re-rendered and a failed load is retried each
        // time the screen comes back.
        if (scheduleVO != null) fillData();
        else loadData();
    }

    /**
     * 获取当前未支付行程
     */
    private void loadData() {
        showLoading();
        // Both callbacks dismiss the loading dialog; on failure scheduleVO stays null and only the
        // server's message is toasted.
        new NoPayOrderLoader().loadNopay(new AbsLoader.RespReactor<ScheduleVO>() {
            @Override
            public void succeed(ScheduleVO vo) {
                carNum = vo.getCarNum();
                dismissLoadingDialog();
                scheduleVO = vo;
                fillData();
            }

            @Override
            public void failed(String code, String des) {
                dismissLoadingDialog();
                ToastUtil.show(des);
            }
        });
    }

    private void fillData() {
        if (scheduleVO == null) return;
        carNum = scheduleVO.getCarNum();// 车编号
        // For example, ridingMoney 12.5 and ridingTime 30.4 format as "车费12.50元(时长30分)", with the
        // duration rounded to whole minutes.
        mDetailTv.setText(String.format(Locale.getDefault(), "车费%.2f元(时长%.0f分)", scheduleVO.getRidingMoney(), scheduleVO.getRidingTime()));
        // A paid order hides the button, so payOrRecharge cannot be reached for it.
        if (scheduleVO.getIsPay() == 1) {// 已支付
            mPayTv.setVisibility(View.GONE);
            mDesTv.setVisibility(View.VISIBLE);
        } else {// 未支付
            // These labels are the exact strings payOrRecharge compares against, so both places
            // must change together.
            if (isBalanceEnough(scheduleVO))
                mPayTv.setText("支付");
            else
                mPayTv.setText("充值");
            mDesTv.setVisibility(View.GONE);
        }
    }

    /**
     * 判断余额是否足够
     */
    private boolean isBalanceEnough(ScheduleVO scheduleVO) {
        // Equal amounts count as enough: a balance of "12.50" against a fare of 12.5 gives "支付",
        // while "10.00" gives "充值".
        return TypeSafer.parseFloat(curUser.getUserBasic().getUserMoney()) >= scheduleVO.getRidingMoney();
    }

    /**
     * 查看故障
     */
    @OnClick(R.id.text_fault)
    void jumpFault() {
        Bundle args = new Bundle();
        args.putString("car_num", carNum);
        ActivitySwitcher.startFragment(act, FaultFrg.class, args);
    }

    /**
     * 支付订单
     */
    @OnClick(R.id.text_pay)
    void payOrRecharge() {
        // Any label other than the two that fillData writes makes the click do nothing.
        if (StringUtil.isEqual("支付", mPayTv.getText().toString()))
            balancePay();
        else if (StringUtil.isEqual("充值", mPayTv.getText().toString()))
            ActivitySwitcher.startFragment(act, RechargeFrg.class);
    }

    /**
     * 余额支付
     */
    private void balancePay() {
        WeChatPayOutBody body = new WeChatPayOutBody();
        body.setMoney("0");
        body.setType("2");
        body.setRechargeType("2");
        body.setUserID(curUser.getUid());
        showLoading();
        new SendALiPay(getActivity()).sendRechargePay(body, new AbsLoader.RespReactor<PayInBody>() {
            @Override
            public void succeed(PayInBody body) {
                dismissLoadingDialog();
                ToastUtil.show("支付成功");
                // The cached user is flagged as paid and a NetEvent is posted on the default bus
                // before the activity closes.
                curUser.getUserBasic().setIsPay(1);
                EventBus.getDefault().post(new NetEvent());
                act.finishSelf();
            }
            @Override
            public void failed(String code, String des) {
                dismissLoadingDialog();
                ToastUtil.show(des);
            }
        });
    }
}
