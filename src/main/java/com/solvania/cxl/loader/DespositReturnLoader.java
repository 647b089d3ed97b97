/*
 * Builds its own DespositReturnOutBody, filled only with the current user's uid, and posts it to
 * the depositReturn endpoint. The reply, typed as DespositReturnInBody, goes to the reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.DespositReturnInBody;
import com.solvania.cxl.model.DespositReturnOutBody;

/**
 * 押金退款接口
 */
public class DespositReturnLoader extends BasePostLoader<DespositReturnOutBody, DespositReturnInBody>{
    public static final String PATH = "depositReturn";

    public void returnDesposit(AbsLoader.RespReactor<DespositReturnInBody> response) {
        DespositReturnOutBody body = new DespositReturnOutBody();
        // curUser is inherited and must be set before this call, because its uid is read here.
        body.setUserID(curUser.getUid());
        load(genUrl(PATH), body, response);
    }
}
