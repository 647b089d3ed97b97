/*
 * Runs one screen in two modes, chosen by the "register_change" argument: account registration
 * (REGISTER) or password change (CHANGE). The mode sets the labels and agreement row, the code
 * sent with the captcha request, and the code passed to the loader on submit. Getting a captcha
 * checks the phone number, disables the button, sends the request and, on success, starts a
 * 60-second countdown on that button. Submitting checks the fields, and the agreement in register
 * mode only, then sends the trimmed values and closes the screen on success.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.RegisterAndForgetLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.login.CaptchaLoader;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.RegisterOutBody;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

public class RegisterFrg extends TitleFragment {
    /**
     * Mode codes, compared against type and passed on to both loaders.
     */
    public static final int REGISTER = 0;
    public static final int CHANGE = 1;
    @BindView(R.id.edit_phone)
    EditText mPhoneEdit;
    @BindView(R.id.edit_pass)
    EditText mPassEdit;
    @BindView(R.id.edit_captcha)
    EditText mCaptchaEdit;
    @BindView(R.id.text_pass)
    TextView mPassText;
    @BindView(R.id.linear_bottom)
    LinearLayout mBottomLv;
    @BindView(R.id.text_time)
    TextView mTimeText;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.linear_agreement)
    LinearLayout mAgreeLinear;
    @BindView(R.id.text_commit)
    TextView mCommitTv;
    /**
     * Replaced in onCreate. A bundle without the key yields 0, which is REGISTER.
     */
    private int type = CHANGE;
    /**
     * Set only by checkPhone. getCaptcha sends this field, not the raw text, so checkPhone must
     * run first.
     */
    private String phone;
    private String captcha;
    /**
     * Chosen by mode in initView and shown when the commit succeeds.
     */
    private String successToast;
    /**
     * 60 × 1000 = 60000 ms in total, ticking each 1000 ms.
     */
    private final long COUNT_DOWN_TOTAL = 60 * 1000;
    private final long COUNT_DOWN_INTERVAL = 1000;
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 42300 ms left shows "42s".
            mTimeText.setText(String.format("%ds", millisUntilFinished / 1000));
            mTimeText.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled so a new code can be requested.
            mTimeText.setEnabled(true);
            mTimeText.setText("获取");
        }
    };
    /**
     * Agreement state: it starts true, is flipped by setSelect and is checked only in REGISTER
     * mode.
     */
    private boolean select = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the mode before onCreateView, so initView sees the final value. getArguments()
        // must not be null here.
        type = getArguments().getInt("register_change");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_register, container, false);
        ButterKnife.bind(this, rootView);

        act.hideNavi();

        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown writes to this view, so it ends with it.
        countDownTimer.cancel();
    }

    private void initView() {
        if (type == CHANGE) {
            mPassText.setText("新密码");
            // INVISIBLE rather than GONE, so the row still takes its space in change mode.
            mBottomLv.setVisibility(View.INVISIBLE);
            successToast = "修改成功";
            mCommitTv.setText("确认修改");
        } else {
            mPassText.setText("密码");
            mBottomLv.setVisibility(View.VISIBLE);
            successToast = "注册成功";
            mCommitTv.setText("立即注册");
        }
    }

    @OnClick(R.id.rv_back)
    void goBack() {
        act.finishSelf();
    }

    @OnClick(R.id.text_time)
    void getCaptcha() {
        String textPhone = mPhoneEdit.getText().toString();
        // Stops on an invalid number; checkPhone has already shown the reason.
        if (!checkPhone(textPhone)) return;

        ToastUtil.show(getString(R.string.captcha_sending));
        // Disabled before the request so a second tap cannot send another. failed re-enables it,
        // and success leaves it off until the countdown finishes.
        mTimeText.setEnabled(false);

        CaptchaLoader captchaLoader = new CaptchaLoader();
        captchaLoader.load(phone, type, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody inBody) {
                // A reply after the user left the screen has nothing left to count down on.
                if (!isAdded()) return;
                countDownTimer.start();
                ToastUtil.show(getString(R.string.captcha_sended));
            }

            @Override
            public void failed(String status, String message) {
                mTimeText.setEnabled(true);
                ToastUtil.show(message);
            }
        });
    }

    /**
     * 验证手机号是否符合规则
     */
    protected boolean checkPhone(String input) {
        // Cleared first, so a failed check never leaves an earlier valid number behind; the result
        // is simply whether phone was set.
        phone = null;

        if (StringUtil.isEmpty(input)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else {
            String inputTrim = input.trim();
            // The number is trimmed first: "  12345678901 " becomes 11 characters starting with 1
            // and is accepted, while a 10-digit input is rejected.
            if (inputTrim.length() == 11 && inputTrim.startsWith("1")) {
                phone = inputTrim;
            } else {
                ToastUtil.show(getString(R.string.phonenum_invalid));
            }
        }

        return phone != null;
    }


    @OnClick(R.id.linear_agreement)
    void setSelect() {
        // Keeps the radio button and the select flag in step; each tap flips both.
        if (select) {
            radioButton.setChecked(false);
            select = false;
        } else {
            radioButton.setChecked(true);
            select = true;
        }
    }

    @OnClick(R.id.text_agreement)
    void jumpAgreement() {
        BaseUrlInBody baseUrl = HtPrefs.getBaseUrl(act);
        if (baseUrl == null) return;
        String url = baseUrl.getUserProUrl();
        ActivitySwitcher.startWebFragment(act, "用户许可协议", url);
    }

    @OnClick(R.id.text_commit)
    void doCommit() {
        // checkInput returns true when something is missing, so true means stop here.
        if (checkInput()) return;

        RegisterOutBody body = new RegisterOutBody();
        body.setMobile(mPhoneEdit.getText().toString().trim());
        body.setPassword(mPassEdit.getText().toString().trim());
        body.setVerifyCode(mCaptchaEdit.getText().toString().trim());

        // Each reply path below dismisses this loading dialog before showing its toast.
        showLoading();

        // The mode goes to the loader along with the body, so one call serves both registration
        // and password change.
        new RegisterAndForgetLoader().load(type, body, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody inBody) {
                dismissLoadingDialog();
                ToastUtil.show(successToast);
                act.finishSelf();
            }

            @Override
            public void failed(String status, String message) {
                dismissLoadingDialog();
                ToastUtil.show(message);
            }
        });
    }

    private boolean checkInput() {
        // Checks run in order and stop at the first empty field, so only one toast appears.
        if (checkEdit(mPhoneEdit, "请输入手机号")) return true;
        if (checkEdit(mPassEdit, "请输入密码")) return true;
        if (checkEdit(mCaptchaEdit, "请输入验证码")) return true;

        if (type == REGISTER) {
            if (!select) {
                ToastUtil.show("必须同意用户许可协议");
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true and shows the toast when the field's untrimmed text is empty.
     */
    private boolean checkEdit(EditText editText, String toast) {
        String input = editText.getText().toString();
        if (StringUtil.isEmpty(input)) {
            ToastUtil.show(toast);
            return true;
        }
        return false;
    }
}
