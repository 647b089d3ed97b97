/*
 * Runs GET and JSON POST requests asynchronously on one OkHttp client and reports each answer as a
 * string or null. get and post build the request and enqueue sends it. Both outcomes of the OkHttp
 * callback end in deliver, which posts to a main-thread Handler, so listeners can touch views.
 */
package com.solvania.cxl.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP access over one OkHttp client. Answers reach the listener on the main thread.
 */
public class HttpProvider {

    /**
     * Content type of every POST body; the json string is sent as given, encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client per provider, so every call from this instance shares its connection pool and
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so the runnables posted by deliver run on the UI thread, whichever
     * thread OkHttp calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void get(String url, RespStringListener listener) {
        enqueue(new Request.Builder().url(url).build(), listener);
    }

    public void post(String url, String json, RespStringListener listener) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), listener);
    }

    /**
     * A failed call, a non-2xx status or an unreadable body gives the listener null.
     */
    private void enqueue(Request request, final RespStringListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory, and a read error lands in the
                        // catch below.
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    body = null;
                } finally {
                    // Closed on every path, so the connection is released even when the status was
                    // not successful and the body was never read.
                    response.close();
                }
                // Reached exactly once per response, after the body is closed.
                deliver(listener, body);
            }
        });
    }

    private void deliver(final RespStringListener listener, final String resp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResp(resp);
            }
        });
    }

    public interface RespStringListener {
        void onResp(String resp);
    }
}
