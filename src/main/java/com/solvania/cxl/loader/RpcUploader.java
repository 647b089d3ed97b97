/*
 * Sends push RPC commands for the current user through the inherited POST path. Each public method
 * builds an RpcOutBody holding one RpcBean with scope "push" and posts it without a reactor, so
 * the reply is parsed and then only logged.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.bean.RpcBean;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.RpcOutBody;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

public class RpcUploader extends BasePostLoader<RpcOutBody, InBody> {

    private static final String PATH = "/user/%s/rpc";

    /**
     * With uid 42 the path becomes "/user/42/rpc", placed after the API root and followed by
     * ".php".
     */
    private String genUrl() {
        return super.genUrl(PATH, curUser.getUid());
    }

    /**
     * 上传cid给服务器
     */
    public void updateCid() {
        final String cid = curUser.getCid();
        // Nothing is sent unless both the user id and the cid are set.
        if (curUser.getUid() == null || cid == null) {
            return;
        }
        load(genUrl(), genCidRpc(cid), null);
    }

    /**
     * 通知服务器登出
     */
    public void updateLogout() {
        if (curUser.getUid() == null) {
            return;
        }
        load(genUrl(), genLogoutRpc(), null);
    }

    private RpcOutBody genCidRpc(String cid) {
        ArrayList<String> params = new ArrayList<String>(){{
            add(cid);
        }};
        ArrayList<RpcBean> o = new ArrayList<RpcBean>(){{
            add(new RpcBean().setScope("push").setMethod("clientid_update").setParameters(params));
        }};
        return new RpcOutBody().setRpc(o);
    }

    private RpcOutBody genLogoutRpc() {
        ArrayList<RpcBean> o = new ArrayList<RpcBean>(){{
            add(new RpcBean().setScope("push").setMethod("logout"));
        }};
        return new RpcOutBody().setRpc(o);
    }
}
