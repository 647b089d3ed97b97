/*
 * Logs in with phone and password and wraps the caller's reactor, so that a success first updates
 * curUser. Failures pass straight through with their code and description.
 */
package com.solvania.cxl.loader.login;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.model.login.LoginOutBody;

/**
 * 登录loader
 */
public class LoginLoader extends BasePostLoader<LoginOutBody, UserBasicInBody> {
    private static final String PATH = "userLogin";

    /**
     * On success the password and push id are kept on curUser before rea hears of it; the caller
     * stores the uid.
     */
    public void login(String phone, final String pass, final String cid, final RespReactor<UserBasicInBody> rea) {
        LoginOutBody body = new LoginOutBody().setCid(cid);
        // The phone number goes in as nickname, the field LoginOutBody uses for it.
        body.setNickname(phone).setPassword(pass);
        load(genUrl(PATH), body, new RespReactor<UserBasicInBody>() {
            @Override
            public void succeed(UserBasicInBody inBody) {
                // Runs before rea.succeed, so the caller's handler already sees the new password
                // and cid on curUser.
                curUser.setPassword(pass).setCid(cid);
                rea.succeed(inBody);
            }

            @Override
            public void failed(String code, String desc) {
                rea.failed(code, desc);
            }
        });
    }
}
