/*
 * Callback with a single method, invoked when network status changes.
 */
package com.solvania.cxl.net;

public interface INetChangeListener {
    /**
     * 网络状态发生变化
     */
    void onNetChange();
}
