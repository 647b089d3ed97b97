/*
 * Fetches the signed-in user's basic info by posting the uid held by curUser to the getUserInfo
 * endpoint.
 */
package com.solvania.cxl.loader.info;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.model.login.LoginOutBody;

/**
 * 用户基本信息loader
 */
public class UserBasicLoader extends BasePostLoader<LoginOutBody, UserBasicInBody> {
    private static final String PATH = "getUserInfo";

    /**
     * Asks for the current user's basics, by uid.
     */
    public void load(RespReactor<UserBasicInBody> rea) {
        // curUser must already hold a uid, which the caller of login stores.
        load(genUrl(PATH), new LoginOutBody().setUserID(curUser.getUid()), rea);
    }
}
