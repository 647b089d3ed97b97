/*
 * Posts a SiteOutBody to the getAroundSiteList endpoint and hands the reply, typed as SiteInBody,
 * to the caller's reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.SiteInBody;
import com.solvania.cxl.model.SiteOutBody;

/**
 * 获取附近站点
 */
public class AroundSiteListLoader extends BasePostLoader<SiteOutBody, SiteInBody>{
    private static final String PATH = "getAroundSiteList";

    public void getAroundSiteList(SiteOutBody body, AbsLoader.RespReactor<SiteInBody> response) {
        load(genUrl(PATH), body, response);
    }
}
