/*
 * Requests a verification code for a phone number; the reply carries only the result code.
 */
package com.solvania.cxl.loader.login;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.model.login.CaptchaOutBody;

/**
 * 获取验证码loader
 */
public class CaptchaLoader extends BasePostLoader<CaptchaOutBody, InBody> {
    private static final String PATH = "getVerifyCode";

    /**
     * @param type 0:注册; 1:忘记密码
     */
    public void load(String phone, int type, RespReactor<InBody> rea) {
        // type is passed on unchecked, so values other than 0 and 1 go to the server unchanged.
        CaptchaOutBody body = new CaptchaOutBody();
        body.setMobile(phone);
        body.setType(type);
        load(genUrl(PATH), body, rea);
    }
}
