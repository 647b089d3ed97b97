/*
 * Holds one progress snapshot whose three values are fixed in the constructor and only read
 * afterwards, so a snapshot never changes once it is built.
 */
package com.solvania.cxl.fileloader.listener.impl.model;

/**
 * The payload of a ProgressHandler message: bytes so far, total length (-1 when unknown) and
 * whether the transfer is complete.
 */
public class ProgressModel {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    /**
     * No check ties currentBytes to contentLength, so a caller may pass any pair.
     */
    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
