/*
 * Verification code request: the phone to send to and the purpose, both set by CaptchaLoader from
 * its own arguments.
 */
package com.solvania.cxl.model.login;

import com.solvania.cxl.model.base.OutBody;

/**
 * 获取验证码的入参
 */
public class CaptchaOutBody extends OutBody {

    private String mobile;
    private int type; //0:注册，1:忘记密码

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
