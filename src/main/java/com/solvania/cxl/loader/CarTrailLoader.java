/*
 * Posts a CarTrailOutBody to the getCarTrail endpoint and passes the CarTrailInBody reply to the
 * reactor. PATH is public, so other code can read the endpoint name.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.CarTrailInBody;
import com.solvania.cxl.model.CarTrailOutBody;

/**
 * 获取车辆轨迹
 */
public class CarTrailLoader extends BasePostLoader<CarTrailOutBody, CarTrailInBody>{
    public static final String PATH = "getCarTrail";

    public void loadCarTrail(CarTrailOutBody body, AbsLoader.RespReactor<CarTrailInBody> response) {
        load(genUrl(PATH), body, response);
    }
}
