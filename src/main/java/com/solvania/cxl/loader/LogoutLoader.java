/*
 * Signs the current user out by building a LoginOutBody that holds only curUser's uid and posting
 * it to the signOut endpoint. A plain InBody reply goes to the reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.model.login.LoginOutBody;

/**
 * 注销账户loader
 */
public class LogoutLoader extends BasePostLoader<LoginOutBody, InBody> {
    private static final String PATH = "signOut";

    public void logout(AbsLoader.RespReactor<InBody> response) {
        LoginOutBody body = new LoginOutBody();
        // This reads the inherited curUser, so a user must be set before logout is called.
        body.setUserID(curUser.getUid());
        load(genUrl(PATH), body, response);
    }
}
