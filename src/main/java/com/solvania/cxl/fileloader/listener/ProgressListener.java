/*
 * Callback receiving the bytes read so far, the total length and a completion flag.
 */
package com.solvania.cxl.fileloader.listener;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
