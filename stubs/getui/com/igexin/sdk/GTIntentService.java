// Stand-in for the GeTui push SDK (not served by any registry): the service the app subclasses to receive push events.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

/**
 * The service the app subclasses to receive push events. It delivers what it is handed: start it
 * with an Intent whose extras carry the event — EXTRA_CLIENT_ID (String), EXTRA_PID (int),
 * EXTRA_ONLINE (boolean), or EXTRA_MESSAGE holding a GTTransmitMessage, a GTNotificationMessage
 * (arrived; clicked when the action is ACTION_NOTIFICATION_CLICKED) or a GTCmdMessage — and it
 * calls the matching callback on the main thread.
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.extra.CLIENT_ID";
    public static final String EXTRA_PID = "com.igexin.sdk.extra.PID";
    public static final String EXTRA_ONLINE = "com.igexin.sdk.extra.ONLINE";
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.extra.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.NOTIFICATION_CLICKED";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message) throws Exception;

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                deliver(intent);
            } catch (Exception e) {
                android.util.Log.e("GTIntentService", "push callback failed", e);
            }
        }
        return START_NOT_STICKY;
    }

    @SuppressWarnings("deprecation")
    private void deliver(Intent intent) throws Exception {
        if (intent.hasExtra(EXTRA_PID)) {
            onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
        }
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_ONLINE)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
        }
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        } else if (message instanceof GTNotificationMessage) {
            if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                onNotificationMessageClicked(this, (GTNotificationMessage) message);
            } else {
                onNotificationMessageArrived(this, (GTNotificationMessage) message);
            }
        } else if (message instanceof GTCmdMessage) {
            onReceiveCommandResult(this, (GTCmdMessage) message);
        }
    }
}
