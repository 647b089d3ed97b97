/*
 * Payload of a pass-through push message: type is kept as a String rather than a number, and dsp
 * holds the message text.
 */
package com.solvania.cxl.bean;

/**
 * 个推透传消息：type 0 通知，1 公告，2 其他
 */
public class PushVO {

    private String type;
    private String dsp; //消息内容

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }
}
