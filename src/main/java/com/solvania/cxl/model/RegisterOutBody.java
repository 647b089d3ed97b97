/*
 * Shared by registration and password reset: it carries the phone, the new password and the code
 * from the captcha request, all as plain strings.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 注册和忘记密码的入参
 */
public class RegisterOutBody extends OutBody {

    private String mobile;
    private String password;
    /**
     * The code sent to the phone by the captcha request.
     */
    private String verifyCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
