// Stand-in for the GeTui push SDK (not served by any registry): the push client. Feedback receipts are kept in memory;
// once the push service is started and an intent service registered, the client id of this install is handed to it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final List<String> feedback = new ArrayList<>();

    private volatile boolean pushTurnedOff;

    private volatile boolean initialized;

    private volatile Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service; the client id goes to the registered intent service. */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
        initialized = true;
        pushTurnedOff = false;
        deliverClientId(context);
    }

    /** The service that gets the push events (client id, messages) from now on. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        intentService = userIntentService;
        deliverClientId(context);
    }

    /** Hands this install's client id (made once, then kept in the app's preferences) to the intent service. */
    private void deliverClientId(Context context) {
        Class<? extends GTIntentService> service = intentService;
        if (!initialized || service == null || pushTurnedOff) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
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
        // This stub only sets a flag that stops later client-id deliveries and stops no service,
        // unlike the GeTui SDK, whose turnOffPush stops the push service.
        pushTurnedOff = true;
    }
}
