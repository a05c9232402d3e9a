// Stand-in for the GeTui push SDK (not served by any registry): the push connection service (does nothing).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection service. There is no push server to hold a connection to, so it does nothing;
 * messages reach the app through GTIntentService.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
