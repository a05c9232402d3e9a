// Stand-in for the GeTui push SDK (not served by any registry): the push client. Feedback receipts are kept in memory.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final List<String> feedback = new ArrayList<>();

    private volatile boolean pushTurnedOff;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Records the receipt "taskId/messageId/actionId"; false when the message ids are missing. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        synchronized (feedback) {
            feedback.add(taskId + "/" + messageId + "/" + actionId);
        }
        return true;
    }

    /** Stops the push service for this app (the signed-in driver is gone). */
    public void turnOffPush(Context context) {
        pushTurnedOff = true;
    }
}
