/*
 * Holds the header fields of a response: a result code, its detail text and a server time. Each is
 * a plain String with a getter and setter, and BaseResp pairs this header with an InBody.
 */
package com.solvania.cxl.model.base;

/**
 * 响应报文头
 */
public class InHead {
    /**
     * 业务包返回结果
     */
    private String resultCode;

    /**
     * 业务返回码详细
     */
    private String resultCodeDetail;

    /**
     * 服务器时间
     */
    private String sysTime;

    /**
     * Stays null until setResultCode is called.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCodeDetail() {
        return resultCodeDetail;
    }

    public void setResultCodeDetail(String resultCodeDetail) {
        this.resultCodeDetail = resultCodeDetail;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
