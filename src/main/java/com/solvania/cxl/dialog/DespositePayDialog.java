/*
 * A payment dialog that shows a deposit explanation and amount read from stored preferences, and
 * lets the user pick one of two payment methods. Tapping either method row checks its radio button
 * and unchecks the other. The right button reports the choice to the listener as a boolean, and
 * either button closes the dialog. The text is filled in onCreateView right after binding, since
 * the bound views are null before that.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.util.TypeSafer;

public class DespositePayDialog extends BaseDialog {

    @BindView(R.id.text_explain)
    TextView mExplainTv;
    @BindView(R.id.text_money)
    TextView mMoneyTv;
    @BindView(R.id.radio_wx)
    RadioButton mWxRadio;
    @BindView(R.id.radio_zfb)
    RadioButton mZfbRadio;
    private String money = "180";
    private boolean select = true;

    public DespositePayDialog() {
    }

    public DespositePayDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_desposit_pay, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The amount is shown with a unit suffix appended. money starts as "180" and is replaced
        // here by the stored amount each time the view is created.
        BaseUrlInBody baseUrl = HtPrefs.getBaseUrl(act);
        mExplainTv.setText(TypeSafer.safeText(baseUrl.getDepositDetail()));
        mMoneyTv.setText(TypeSafer.safeText(baseUrl.getDepositMoney()) + "元");
        money = baseUrl.getDepositMoney();
    }

    @OnClick({R.id.linear_wx, R.id.linear_zfb})
    void selectType(View view) {
        switch (view.getId()) {
            case R.id.linear_wx:
                setSelect(true);
                break;
            case R.id.linear_zfb:
                setSelect(false);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps exactly one radio checked: true checks mWxRadio, false checks mZfbRadio.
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

    @OnClick({R.id.dlgbtn_left, R.id.dlgbtn_right})
    public void onClick(View v) {
        if (R.id.dlgbtn_right == v.getId() && sureListener != null) {
            // The result comes from the radio state, not the select field. onSure gets false only
            // when mZfbRadio is checked, and true otherwise, including when neither radio is
            // checked.
            if (mZfbRadio.isChecked()) {
                sureListener.onSure(false);
            } else {
                sureListener.onSure(true);
            }
        }
        // Runs for both buttons, so the left button just closes the dialog without a callback.
        dismiss();
    }

    public interface SureListener {
        void onSure(boolean wechat);
    }

    private SureListener sureListener;
}
