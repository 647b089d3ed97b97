/*
 * Holds the header fields sent with a request, such as device details, user ID and auth token, and
 * BaseReq pairs it with an untyped body. Every field starts null except the device system, which
 * defaults to ANDROID. Four of the six setters return this, so they can be chained.
 */
package com.solvania.cxl.model.base;

/**
 * 请求基础报文头
 *
 */
public class OutHead {

    public OutHead() {
    }

    /**
     * 注册ID
     *
     */
    private String registrationId;

    /**
     * 分辨率
     *
     */
    private String resolution;

    /**
     * 注册ID
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Returns this, so new OutHead().setUserID(u).setTokenID(t) builds a header in one expression.
     */
    public OutHead setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    /**
     * 分辨率
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * Returns void, unlike the chaining setters, so it must be called as its own statement.
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * 设备系统 Android,ios
     */
    private String devSystemVersion = "ANDROID";

    /**
     * Returns ANDROID unless setDevSystemVersion has replaced it.
     */
    public String getDevSystemVersion() {
        return devSystemVersion;
    }

    public void setDevSystemVersion(String devSystemVersion) {
        this.devSystemVersion = devSystemVersion;
    }

    /**
     * 用户id
     */
    private String userID;

    public String getUserID() {
        return userID;
    }

    public OutHead setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    /**
     * 客户端软件版本号
     */
    private String clientVersion;

    public String getClientVersion() {
        return clientVersion;
    }

    public OutHead setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    /**
     * 鉴权的认证码
     */
    private String tokenID;

    public String getTokenID() {
        return tokenID;
    }

    public OutHead setTokenID(String tokenID) {
        this.tokenID = tokenID;
        return this;
    }
}
