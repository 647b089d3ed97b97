/*
 * Issues GET requests whose reply text goes through AbsLoader's parse and dispatch steps, with the
 * reply class taken from the subclass's single type argument.
 */
package com.solvania.cxl.loader.base;

import com.solvania.cxl.http.HttpProvider;
import com.solvania.cxl.model.base.BaseResp;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.ReflectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseGetLoader<INBODY extends InBody>
        extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BaseGetLoader.class);

    @Override
    protected Logger logger() {
        return LOG;
    }


    /**
     * Unlike the POST loader, there is no request body and no duplicate check, so every call sends
     * a request.
     */
    protected void load(String uri, final RespReactor<INBODY> reactor) {
        this.httpProvider.get(uri, new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                BaseResp baseResp = parseObj(resp);
                dataBack(reactor, baseResp);
            }
        });
    }


    @SuppressWarnings("unchecked")
    @Override
    protected Class<? extends InBody> inBodyClass() {
        return ReflectUtil.<INBODY>getClassGenricType(getClass(), 0);
    }

}
