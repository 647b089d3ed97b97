/*
 * Personal-info screen that shows the cached user's name, certification state and phone, and lets
 * an uncertified user open the certification screen. It stays registered on the default EventBus
 * from onCreate to onDestroy, and each MessageEvent re-renders the fields on the main thread.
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
import com.solvania.cxl.biz.MessageEvent;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.ToastUtil;
import com.solvania.cxl.util.TypeSafer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class PersonalInfoFrg extends TitleFragment {

    @BindView(R.id.text_name)
    TextView mNameTv;
    @BindView(R.id.text_certification)
    TextView mCerTv;
    @BindView(R.id.text_phone)
    TextView mPhoneTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "个人信息";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_personal_info, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * 初始化布局
     */
    private void initData() {
        // Reads basic info without a null check, so it relies on the caller opening this screen
        // only when getUserBasic is non-null.
        UserBasicInBody userBasic = curUser.getUserBasic();
        mNameTv.setText(TypeSafer.safeText(userBasic.getName()));
        if (userBasic.getIsCertification())
            mCerTv.setText("已认证");
        else
            mCerTv.setText("未认证");
        mPhoneTv.setText(TypeSafer.safeText(userBasic.getMobile()));
    }

    /**
     * 认证
     */
    @OnClick(R.id.text_certification)
    void goCertification() {
        // A missing or uncertified basic-info object opens the certification screen; an already
        // certified user only gets a toast.
        if (curUser.getUserBasic() == null || !curUser.getUserBasic().getIsCertification())
            ActivitySwitcher.startFragment(act, CertificationFrg.class);
        else ToastUtil.show("已认证");
    }

    /**
     * Keeps the fields in step with curUser whenever a MessageEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        initData();
    }
}
