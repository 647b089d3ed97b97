/*
 * Delivers download progress to a UI listener on the main thread. Senders post messages whose what
 * is START, UPDATE or FINISH and whose obj is a ProgressModel. handleMessage unpacks the model and
 * calls the matching abstract method, which subclasses implement. The listener is held only
 * weakly, so once it has been garbage collected, these messages are dropped without any callback.
 */
package com.solvania.cxl.fileloader.listener.impl.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvania.cxl.fileloader.listener.impl.UIProgressListener;
import com.solvania.cxl.fileloader.listener.impl.model.ProgressModel;

import java.lang.ref.WeakReference;

/**
 * 用于将进度状态进行刷新
 */
public abstract class ProgressHandler extends Handler {
    public final static int UPDATE = 0x01;
    public final static int START = 0x02;
    public final static int FINISH = 0x03;

    private final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;

    public ProgressHandler(UIProgressListener listener) {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // sends the messages.
        super(Looper.getMainLooper());
        mUIProgressListenerWeakReference = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START: {
                UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    // For these three codes obj must be a ProgressModel, or the cast throws.
                    ProgressModel model = (ProgressModel) msg.obj;
                    this.start(listener, model.getCurrentBytes(), model.getContentLength(), model.isDone());
                }
                break;
            }
            case UPDATE: {
                UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    ProgressModel model = (ProgressModel) msg.obj;
                    this.progress(listener, model.getCurrentBytes(), model.getContentLength(), model.isDone());
                }
                break;
            }
            case FINISH: {
                UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (listener != null) {
                    ProgressModel model = (ProgressModel) msg.obj;
                    this.finish(listener, model.getCurrentBytes(), model.getContentLength(), model.isDone());
                }
                break;
            }
            default:
                // Any other code is passed to the base Handler.
                super.handleMessage(msg);
        }
    }

    public abstract void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done);
}
