/*
 * Carries a list of RpcBean entries as an OutBody, with a setter that returns the object for
 * chaining.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.RpcBean;
import com.solvania.cxl.model.base.OutBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: RpcOutBody.java 描述: App统计信息的入参
 ***************************************************************************/

public class RpcOutBody extends OutBody {

    /**
     * Typed as ArrayList, so only an ArrayList can be set; it stays null until setRpc runs.
     */
    private ArrayList<RpcBean> rpc;

    public ArrayList<RpcBean> getRpc() {
        return rpc;
    }

    /**
     * Stores the caller's list reference and returns this, so later edits to that list change what
     * this object holds.
     */
    public RpcOutBody setRpc(ArrayList<RpcBean> rpc) {
        this.rpc = rpc;
        return this;
    }
}
