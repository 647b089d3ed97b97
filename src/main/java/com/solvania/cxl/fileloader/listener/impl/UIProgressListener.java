/*
 * Bridges progress reports to the main thread. Each onProgress builds a ProgressModel and posts
 * START, UPDATE and FINISH messages to a ProgressHandler, which calls onUIStart, onUIProgress and
 * onUIFinish in the order posted.
 */
package com.solvania.cxl.fileloader.listener.impl;

import android.os.Message;

import com.solvania.cxl.fileloader.listener.ProgressListener;
import com.solvania.cxl.fileloader.listener.impl.handler.ProgressHandler;
import com.solvania.cxl.fileloader.listener.impl.model.ProgressModel;

/**
 * A ProgressListener whose callbacks run on the main thread: onProgress, called on the network
 * thread, is forwarded through a ProgressHandler. onUIStart comes with the first report,
 * onUIFinish with the last (done).
 */
public abstract class UIProgressListener implements ProgressListener {

    /**
     * Set on the first report and never cleared, so a reused listener gets onUIStart only once.
     */
    private boolean started = false;

    private final ProgressHandler handler = new ProgressHandler(this) {
        @Override
        public void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIStart(currentBytes, contentLength, done);
        }

        @Override
        public void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIProgress(currentBytes, contentLength, done);
        }

        @Override
        public void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIFinish(currentBytes, contentLength, done);
        }
    };

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // A new model is made per call, because messages are handled later and the next read must
        // not change an earlier one.
        ProgressModel model = new ProgressModel(bytesRead, contentLength, done);
        if (!started) {
            started = true;
            send(ProgressHandler.START, model);
        }
        // Every report yields an UPDATE. The final one, with done true, yields UPDATE and then
        // FINISH, so onUIFinish follows the last onUIProgress.
        send(ProgressHandler.UPDATE, model);
        if (done) {
            send(ProgressHandler.FINISH, model);
        }
    }

    /**
     * Message.obtain draws from Android's message pool, and the message targets this handler.
     */
    private void send(int what, ProgressModel model) {
        Message msg = Message.obtain(handler, what, model);
        handler.sendMessage(msg);
    }

    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);

    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }

    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }
}
