/*
 * Wraps OkHttp responses so that reading the body reports progress. A network interceptor swaps
 * each response body for a ProgressResponseBody, which counts bytes as the caller reads them and
 * passes the running total to the listener.
 */
package com.solvania.cxl.fileloader.helper;

import com.solvania.cxl.fileloader.listener.ProgressListener;
import com.solvania.cxl.fileloader.listener.impl.UIProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Adds download progress to an OkHttpClient.
 */
public class ProgressHelper {

    /**
     * Returns a copy of client whose responses report each read to the listener.
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final UIProgressListener listener) {
        // As a network interceptor it sees the body as received, before OkHttp's transparent gzip
        // decoding, so the counts are of transferred bytes.
        return client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), listener))
                        .build();
            }
        }).build();
    }

    /**
     * Counts the bytes read from the wrapped body.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is made once and reused, so repeated source() calls share one
            // stream and one running total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // End of stream returns -1, which adds nothing and marks done. Example:
                        // 1000 bytes read as 600 and then 400 report (600, 1000, false), (1000,
                        // 1000, false) and finally (1000, 1000, true).
                        total += read != -1 ? read : 0;
                        // contentLength is -1 when the server sends no length.
                        listener.onProgress(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
