/*
 * Declares network state codes and methods to refresh and query the state; as interface fields,
 * the codes are implicitly public static final constants.
 */
package com.solvania.cxl.net;

public interface INetState {
    /**
     * 0：网络不可用
     */
    static int NETWORK_ERROR = 0;

    /**
     * 1：GPRS
     */
    static int NETWORK_GPRS = 1;

    /**
     * 2：网络类型：WiFi
     */
    static int NETWORK_WIFI = 2;

    /**
     * 更新网络状态
     */
    void resetNetType();

    /**
     * 当前网络是否为wifi
     *
     */
    boolean isWifi();

    /**
     * 网络不可用
     */
    boolean isUnavailable();

    /**
     * 获取网络状态类型
     */
    int getNetState();
}
