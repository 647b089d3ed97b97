/*
 * Personal-center screen: it shows the cached user's name, certification state and phone, fills
 * seven menu rows with an icon and a label, and routes each row's click to another screen.
 * initView pairs viewGroups, strs and ids by index. initData reads curUser's basic info each time
 * the view is created. The fragment stays registered on the default EventBus from onCreate to
 * onDestroy, and every MessageEvent re-runs initData on the main thread to refresh the header.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.act.CustomeFrg;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.biz.MessageEvent;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFrg extends TitleFragment {

    @BindView(R.id.text_name)
    TextView mNameTv;
    @BindView(R.id.text_certification)
    TextView mCerTv;// 实名认证
    @BindView(R.id.text_phone)
    TextView mPhoneTv;
    /**
     * The order here fixes each row's array index, which must line up with strs and ids: index 0
     * is the schedule row, 1 the wallet row, and so on through 6 for customer service.
     */
    @BindViews({R.id.layout_schedule, R.id.layout_wallet, R.id.layout_balance, R.id.layout_certification
            , R.id.layout_guide, R.id.layout_setting, R.id.layout_custome})
    ViewGroup[] viewGroups;
    /**
     * Seven labels and, below, seven icons, one of each per row, in the same order as viewGroups.
     */
    private String[] strs = {"我的行程", "我的钱包", "余额明细", "实名认证", "使用指南", "设置", "客户服务"};
    private int[] ids = {R.mipmap.ic_personal_schedule, R.mipmap.ic_personal_wallet, R.mipmap.ic_personal_balance, R.mipmap.ic_personal_certification
            , R.mipmap.ic_personal_guide, R.mipmap.ic_personal_setting, R.mipmap.ic_personal_custom};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view means events keep arriving for the
        // fragment's whole life, across view rebuilds.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_personal, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // Filled on each view creation, so a rebuilt view shows the current cached data.
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 初始化控件
     */
    private void initData() {
        UserBasicInBody userBasic = curUser.getUserBasic();
        // Without basic info, the text views keep whatever text the layout gives them.
        if (userBasic == null) return;
        mNameTv.setText(TypeSafer.safeText(userBasic.getName()));
        if (userBasic.getIsCertification())
            mCerTv.setText("已认证");
        else
            mCerTv.setText("未认证");
        mPhoneTv.setText(TypeSafer.safeText(userBasic.getMobile()));
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Each row layout must contain an imageView and a textView, and the loop relies on all
        // three arrays having the same length.
        for (int i = 0; i < viewGroups.length; i++) {
            ViewGroup viewGroup = viewGroups[i];
            ImageView imageView = viewGroup.findViewById(R.id.imageView);
            TextView textView = viewGroup.findViewById(R.id.textView);
            imageView.setImageResource(ids[i]);
            textView.setText(strs[i]);
        }
    }

    /**
     * 跳转页面
     */
    @OnClick({R.id.layout_schedule, R.id.layout_balance, R.id.layout_certification, R.id.layout_guide
            , R.id.layout_setting, R.id.layout_custome, R.id.layout_wallet})
    void jumpAct(View view) {
        switch (view.getId()) {
            case R.id.layout_schedule:
                ActivitySwitcher.startFragment(act, MyScheduleFrg.class);
                break;
            case R.id.layout_balance:// 余额明细
                ActivitySwitcher.startFragment(act, BalanceDetailFrg.class);
                break;
            case R.id.layout_wallet:
                ActivitySwitcher.startFragment(act, MyWalletFrg.class);
                break;
            case R.id.layout_certification:// 认证
                // A missing basic-info object is treated the same as not certified, so the
                // certification screen opens; only a certified user gets the toast instead.
                if (curUser.getUserBasic() == null || !curUser.getUserBasic().getIsCertification())
                    ActivitySwitcher.startFragment(act, CertificationFrg.class);
                else ToastUtil.show("已认证");
                break;
            case R.id.layout_guide:// 使用指南
                jumpGuide();
                break;
            case R.id.layout_setting:// 设置
                ActivitySwitcher.startFragment(act, SettingFrg.class);
                break;
            case R.id.layout_custome:// 客户服务
                ActivitySwitcher.startFragment(act, CustomeFrg.class);
                break;
        }
    }

    /**
     * 跳入指南
     */
    private void jumpGuide() {
        // The guide link comes from the base URLs stored in preferences, not from the user object.
        BaseUrlInBody baseUrlInBody = HtPrefs.getBaseUrl(act);
        ActivitySwitcher.startWebFragment(act, "使用指南", baseUrlInBody.getUseGuideUrl());
    }

    @Override
    public String getTitleName() {
        return "个人中心";
    }

    /**
     * 个人资料
     */
    @OnClick(R.id.linear_personal)
    void juimpPersonalInfo() {
        // The info screen reads getUserBasic without checking it for null, so it is opened only
        // when basic info exists.
        if (curUser.getUserBasic() == null) return;
        ActivitySwitcher.startFragment(act, PersonalInfoFrg.class);
    }

    /**
     * Rebuilds the header from curUser whenever a MessageEvent is posted; it runs on the main
     * thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        initData();
    }
}
