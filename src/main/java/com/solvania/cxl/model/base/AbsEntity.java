/*
 * Generic message wrapper that pairs a head of type H with a body of type B; both start out null.
 */
package com.solvania.cxl.model.base;

/**
 * 报文：报文头 head 加包体 body
 */
public class AbsEntity<H, B> {

    private H head;
    private B body;

    public H getHead() {
        return head;
    }

    public void setHead(H head) {
        this.head = head;
    }

    public B getBody() {
        return body;
    }

    public void setBody(B body) {
        this.body = body;
    }
}
