/*
 * Posts a caller-built violation report to "carViolationReport"; the reactor receives only the
 * generic InBody result.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.ViolationOutBody;
import com.solvania.cxl.model.base.InBody;

public class ViolationReportLoader extends BasePostLoader<ViolationOutBody, InBody> {

    private static final String PATH = "carViolationReport";

    public void reportViolation(ViolationOutBody body, RespReactor<InBody> rea) {
        load(genUrl(PATH), body, rea);
    }
}
