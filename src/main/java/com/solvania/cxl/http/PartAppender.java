/*
 * Callback contract that lets a caller add extra parts to a multipart request builder.
 */
package com.solvania.cxl.http;

import okhttp3.MultipartBody;

public interface PartAppender {
    public void addMoreParts(MultipartBody.Builder runTimeInfoBuilder);
}
