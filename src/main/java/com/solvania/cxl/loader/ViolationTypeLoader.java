/*
 * Posts an empty OutBody to "carViolationType" and parses the reply into a ViolationInBody for the
 * reactor.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.ViolationInBody;
import com.solvania.cxl.model.base.OutBody;

public class ViolationTypeLoader extends BasePostLoader<OutBody, ViolationInBody> {

    private static final String PATH = "carViolationType";

    public void loadViolationType(RespReactor<ViolationInBody> rea) {
        load(genUrl(PATH), new OutBody(), rea);
    }
}
