/*
 * Posts a caller-built FaultReportOutBody to the carFailReport endpoint and hands a plain InBody
 * reply to the reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.FaultReportOutBody;
import com.solvania.cxl.model.base.InBody;

/**
 * 发送故障报告loader
 */
public class FaultReportLoader extends BasePostLoader<FaultReportOutBody, InBody> {
    private static final String PATH = "carFailReport";

    public void reportFault(FaultReportOutBody body, AbsLoader.RespReactor<InBody> response) {
        load(genUrl(PATH), body, response);
    }
}
