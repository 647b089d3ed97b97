/*
 * Posts a CertificationOutBody to the realNameCertification endpoint and hands back only a plain
 * InBody reply to the reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.CertificationOutBody;
import com.solvania.cxl.model.base.InBody;

/**
 * 实名认证接口
 */
public class CertificationLoader extends BasePostLoader<CertificationOutBody, InBody> {

    public static final String PATH = "realNameCertification";

    public void doCertification(CertificationOutBody body, AbsLoader.RespReactor<InBody> response) {
        load(genUrl(PATH), body, response);
    }
}
