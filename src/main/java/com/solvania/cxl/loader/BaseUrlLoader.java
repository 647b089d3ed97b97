/*
 * Requests the base URL from the getBaseUrl endpoint and returns a BaseUrlInBody reply to the
 * reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.model.base.OutBody;

/**
 * 获取baseurl
 */
public class BaseUrlLoader extends BasePostLoader<OutBody, BaseUrlInBody> {
    private static final String PATH = "getBaseUrl";

    public void loadBaseUrl(AbsLoader.RespReactor<BaseUrlInBody> response) {
        // A new OutBody is sent, so the caller supplies no request fields.
        load(genUrl(PATH), new OutBody(), response);
    }
}
