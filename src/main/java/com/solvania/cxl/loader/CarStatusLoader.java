/*
 * Posts a CarStatusOutBody to the scanCarStatus endpoint and hands the reply, typed as
 * CarStatusInBody, to the caller's reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.CarStatusInBody;
import com.solvania.cxl.model.CarStatusOutBody;

public class CarStatusLoader  extends BasePostLoader<CarStatusOutBody, CarStatusInBody> {
    private static final String PATH = "scanCarStatus";
    public void loadStatus(CarStatusOutBody body, AbsLoader.RespReactor<CarStatusInBody> response) {
        load(genUrl(PATH), body, response);
    }
}
