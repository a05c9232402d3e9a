/*
 * Runs the client connection inside an Android service. Companion.startService puts a notification
 * id and an optional Notification into the start Intent. onStartCommand reads them back, moves the
 * service to the foreground when a notification is present on Android O and above, and then starts
 * a connect on a new thread. Both sides depend on the NOTIFICATION_ID and NOTIFICATION extra keys,
 * so renaming either one breaks the hand-off. stopService ends the service, and onDestroy leaves
 * the foreground state first.
 */
package cn.dorrenor.library.netty.protobuf;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * 后台服务
 */
public final class NettyService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent arrives when the system restarts a sticky service; the service is kept
        // alive, but no connect is started for that call.
        if (intent == null) {
            return START_STICKY;
        }
        int notificationId = intent.getIntExtra(NOTIFICATION_ID, 999);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        if (notification != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(notificationId, notification);
            }
        }
        // Every start request with an Intent reaches this call, so each repeated startService
        // triggers another connect.
        connect();
        return START_STICKY;
    }

    private void connect() {
        // Connecting runs off the main thread, which is where Android delivers service callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NettyProtoBufClient.Companion.getINSTANCE().connect$netty_protobuf_release();
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                stopForeground(true);
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    public static final class Companion {

        public static void startService(Context context, int notificationId, Notification notification) {
            Intent intent = new Intent(context, NettyService.class);
            intent.putExtra(NOTIFICATION_ID, notificationId);
            if (notification != null) {
                intent.putExtra(NOTIFICATION, notification);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // On O and above with a notification, the service is started in the
                        // foreground. A non-null result or any exception ends the call here, and
                        // only a null result falls through to the plain startService below.
                        if (context.startForegroundService(intent) != null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    if (context.startService(intent) != null) {
                        return;
                    }
                }
            }
            //如果上面逻辑不通过 执行下面逻辑
            context.startService(intent);
        }

        public static void stopService(Context context) {
            Intent intent = new Intent(context, NettyService.class);
            context.stopService(intent);
        }
    }

    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION = "notification";

    public static final Companion Companion = new Companion();
}
