/*
 * One loader serves two endpoints: the type argument picks register or forgot-password, then the
 * body is posted and a plain InBody reply is returned.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.RegisterOutBody;
import com.solvania.cxl.model.base.InBody;

/**
 * 注册和忘记密码loader
 */
public class RegisterAndForgetLoader  extends BasePostLoader<RegisterOutBody, InBody> {
    private static String REGISTER = "userRegister";
    private static String CHANGE = "getUserPassword";

    /**
     * PATH is instance state that each load call overwrites, so calls on one shared instance can
     * change it between calls.
     */
    private String PATH;
    /**
     * @param type 0:注册; 其他:忘记密码
     */
    public void load(int type, RegisterOutBody body, AbsLoader.RespReactor<InBody> response) {
        // For example, type 0 posts to userRegister, while type 1, -1 or any other value posts to
        // getUserPassword.
        if (0 == type) {
            PATH = REGISTER;
        } else {
            PATH = CHANGE;
        }

        // This calls the inherited load that takes a URL string, not the int overload.
        load(genUrl(PATH), body, response);
    }
}
