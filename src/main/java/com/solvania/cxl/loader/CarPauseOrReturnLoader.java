/*
 * Both methods post to the same stopOrReturnCar endpoint and differ only in the type value written
 * into the body first. The reply, typed as UnlockInBody, goes to the caller's reactor through the
 * inherited load.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.CarPauseOrReturnOutBody;
import com.solvania.cxl.model.UnlockInBody;

public class CarPauseOrReturnLoader extends BasePostLoader<CarPauseOrReturnOutBody, UnlockInBody> {
        private static final String PATH = "stopOrReturnCar";

        public void pauseCar(CarPauseOrReturnOutBody body, AbsLoader.RespReactor<UnlockInBody> response) {
            // Type 0 selects pause. This writes into the caller's own body object, so a reused
            // body keeps type 0 afterwards.
            body.setType(0);
            load(genUrl(PATH), body, response);
        }

        public void returnCar(CarPauseOrReturnOutBody body, AbsLoader.RespReactor<UnlockInBody> response) {
            // Type 1 selects return. This overwrites any type the caller set earlier.
            body.setType(1);
            load(genUrl(PATH), body, response);
        }
    }
