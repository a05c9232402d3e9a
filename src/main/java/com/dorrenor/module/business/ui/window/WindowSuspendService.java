/*
 * Ties a floating window to this service's lifetime: each start command asks
 * SuspendWindowManager.INSTANCE to show it, passing this service twice, once as the permission
 * callback, and destroying the service hides the window.
 */
package com.dorrenor.module.business.ui.window;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bralevex.library.log.LogUtil;

public final class WindowSuspendService extends Service implements SuspendWindowManager.PermissionCallback {

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG", "onDestroy");
        SuspendWindowManager.INSTANCE.hideWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("TAG", "onStartCommand");
        SuspendWindowManager.INSTANCE.showWithPermission(this, this);
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onPermissionDenied() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service, so it runs only through start
        // commands.
        return null;
    }

}
