/*
 * Posts a caller-built unlock request to "unlockCar" and hands the parsed UnlockInBody to the
 * caller's reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UnlockOutBody;

public class UnlockLoader extends BasePostLoader<UnlockOutBody, UnlockInBody> {

    private static final String PATH = "unlockCar";

    public void unlock(UnlockOutBody body, RespReactor<UnlockInBody> rea) {
        this.load(this.genUrl(PATH), body, rea);
    }

}
