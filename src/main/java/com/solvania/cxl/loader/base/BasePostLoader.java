/*
 * Sends JSON POST requests made of a freshly built head and the caller's body, then parses each
 * reply and hands it to the caller's reactor through AbsLoader. One body per loader is tracked as
 * in flight, and an equal body sent before its reply arrives is dropped. The reply class is read
 * from the subclass's second type argument.
 */
package com.solvania.cxl.loader.base;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.http.HttpProvider;
import com.solvania.cxl.model.base.BaseResp;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.model.base.OutBody;
import com.solvania.cxl.model.base.OutHead;
import com.solvania.cxl.util.LoggerUtil;
import com.solvania.cxl.util.ReflectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePostLoader<OUTBODY extends OutBody, INBODY extends InBody> extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BasePostLoader.class);

    /**
     * Body of the request still awaiting a reply; it is set before posting and cleared when any
     * reply, including a null one, arrives.
     */
    private OUTBODY curLoading = null;

    @Override
    protected Logger logger() {
        return LOG;
    }

    protected OutHead genDefaultOutHead() {
        // The head is built for each request, so the user id, cid and push registration id reflect
        // the user at send time.
        CurrentUser curUser = this.beans.getCurUser();
        return new OutHead().setClientVersion(beans.getAppInfo().getVersionName())
                .setTokenID(curUser.getCid())
                .setUserID(curUser.getUid())
                .setRegistrationId(JPushInterface.getRegistrationID(beans.getApp()));
    }

    protected void load(String uri, OUTBODY ob, final RespReactor<INBODY> reactor) {
        // Null arguments return without ever calling the reactor.
        if (uri == null || ob == null) {
            this.logger().warn("error! NULL params in calling load()");
            return;
        }
        // Equality uses the body's equals, and a dropped duplicate never calls its reactor.
        if (this.isDuplicateReq(this.curLoading, ob)) {
            LoggerUtil.i(this.logger(), "Ignore a duplicate load(). uri:{}", uri);
            return;
        }
        this.curLoading = ob;
        this.httpProvider.post(uri, buildReqJson(ob), new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                curLoading = null;
                LoggerUtil.d(LOG, "response content = {}", resp);
                BaseResp baseResp = parseObj(resp);
                dataBack(reactor, baseResp);
            }
        });
    }

    /**
     * The head goes under KEY_HEAD and the caller's body under KEY_BODY.
     */
    protected String buildReqJson(OUTBODY body) {
        JSONObject jo = new JSONObject();
        jo.put(KEY_HEAD, this.genDefaultOutHead());
        jo.put(KEY_BODY, body);
        LoggerUtil.i(this.logger(), "Post outbody", jo.toJSONString());
        return jo.toJSONString();
    }

    protected boolean isDuplicateReq(OUTBODY current, OUTBODY other) {
        return (current != null) && current.equals(other);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<INBODY> inBodyClass() {
        // Index 1 selects INBODY; index 0 would be the outgoing body class.
        return ReflectUtil.<INBODY>getClassGenricType(getClass(), 1);
    }
}
