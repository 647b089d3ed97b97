// Stand-in for the Getui push SDK's PushManager: there is no push service here, so a feedback
// receipt is recorded in the app's preferences (file "getui_feedback", key "taskid/messageid",
// value the action id) and reported as sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        context.getSharedPreferences("getui_feedback", Context.MODE_PRIVATE).edit()
                .putInt(taskId + "/" + messageId, actionId).apply();
        return true;
    }
}
