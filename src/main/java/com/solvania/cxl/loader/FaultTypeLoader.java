/*
 * Fetches the fault types from the carFailType endpoint by sending a new, empty OutBody, and
 * passes the FaultTypeInBody reply to the reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.FaultTypeInBody;
import com.solvania.cxl.model.base.OutBody;

/**
 * 故障类型loader
 */
public class FaultTypeLoader extends BasePostLoader<OutBody, FaultTypeInBody> {
    private static final String PATH = "carFailType";

    public void loadFaultType(AbsLoader.RespReactor<FaultTypeInBody> response) {
        load(genUrl(PATH), new OutBody(), response);
    }
}
