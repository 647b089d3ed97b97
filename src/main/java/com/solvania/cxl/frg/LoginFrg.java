/*
 * Runs the login screen. Taps on the bound views reach the handlers: login checks that both fields
 * are filled, then sends the phone, the password and the JPush registration ID through
 * LoginLoader. A successful reply goes to onLogin, which stores the user ID and phone in curUser,
 * finishes the host activity and reloads the user's basic data. The register and forgot-password
 * links both open RegisterFrg, with a mode flag in the arguments. The views must be bound in
 * onCreateView before any handler runs.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.login.LoginLoader;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.util.ToastUtil;

public class LoginFrg extends BaseAuthFrg{

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_login,container,false);
        // Binding must happen before the click handlers can fire, because they read mPhoneEdit and
        // mPassEdit.
        ButterKnife.bind(this,rootView);
        act.hideNavi();
        return rootView;
    }

    @BindView(R.id.edit_phone)
    EditText mPhoneEdit;
    @BindView(R.id.edit_pass)
    EditText mPassEdit;
    @BindView(R.id.btn_login)
    TextView mLoginBtn;
    @OnClick(R.id.btn_login)
    void login(){
        // The ID is read on every tap, even when validation then stops the login, and is sent as
        // the third login argument.
        String cid = JPushInterface.getRegistrationID(act.getApplicationContext());

        // The phone is checked first, so when both fields are empty only the phone message shows.
        // Text is not trimmed, so a field holding only spaces passes.
        if(TextUtils.isEmpty(mPhoneEdit.getText().toString())){
            ToastUtil.show("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(mPassEdit.getText().toString())){
            ToastUtil.show("密码不能为空");
            return;
        }

        // phone goes into a field rather than a local because onLogin reads it after the
        // asynchronous reply arrives.
        phone = mPhoneEdit.getText().toString();
        String pass = mPassEdit.getText().toString();

        // The dialog is dismissed in both callbacks before the result is handled, so a failed
        // login also clears it.
        showRotateDialog(null,false);
        LoginLoader loader = new LoginLoader();
        loader.login(phone, pass, cid,new AbsLoader.RespReactor<UserBasicInBody>() {
            @Override
            public void succeed(UserBasicInBody inBody) {
                dismissLoadingDialog();
                onLogin(inBody);
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();

                ToastUtil.show(message);
            }
        });
    }
    /**
     * The uid and phone are set on curUser before the activity finishes, so reloadBasic runs
     * against the new identity.
     */
    protected void onLogin(UserBasicInBody userBasicInBody) {

        curUser.setUid(userBasicInBody.getUserID());
        curUser.setPhone(phone);
        act.finishSelf();
        curUser.reloadBasic(null);

    }
    @OnClick(R.id.text_register)
    void jumpRegister(){
        Bundle bundle = new Bundle();
        // "register_change" picks the RegisterFrg mode: REGISTER from the register link, CHANGE
        // from the forgot-password link below.
        bundle.putInt("register_change",RegisterFrg.REGISTER);
        ActivitySwitcher.startFragment(act,RegisterFrg.class, bundle);
    }
    @OnClick(R.id.text_forget)
    void jumpForget(){
        Bundle bundle = new Bundle();
        bundle.putInt("register_change",RegisterFrg.CHANGE);
        ActivitySwitcher.startFragment(act,RegisterFrg.class, bundle);
    }
    @OnClick(R.id.rv_back)
    void goBack(){ act.finishSelf(); }

    private static final int SECOND = 1000;
    private long backPressTime = 0;

}
