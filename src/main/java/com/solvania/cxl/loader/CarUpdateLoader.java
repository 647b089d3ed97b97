/*
 * Posts an UnlockOutBody to the updateCar endpoint and hands the reply, typed as UnlockInBody, to
 * the caller's reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.UnlockInBody;
import com.solvania.cxl.model.UnlockOutBody;

/**
 * 更新车辆状态
 */
public class CarUpdateLoader extends BasePostLoader<UnlockOutBody, UnlockInBody>{
    private static final String PATH = "updateCar";

    public void update(UnlockOutBody body, AbsLoader.RespReactor<UnlockInBody> response) {
        load(genUrl(PATH), body, response);
    }
}
