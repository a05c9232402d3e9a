/*
 * Runs as a foreground service with a notification built by NotificationUtil. The companion's
 * startService and stopService are the entry points for starting and stopping it.
 */
package com.dorrenor.module.business.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.shared.module.common.notify.NotificationUtil

/**
 * 前台保活服务：显示常驻通知，使应用在后台接单时不被系统回收。
 */
class ForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On Android O and later, a service launched with startForegroundService must call
        // startForeground within a few seconds, or the system stops the app.
        startForeground(NOTIFICATION_ID, NotificationUtil.buildNotification())
        // START_STICKY makes the system recreate the service after killing it, which calls
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 101

        @JvmStatic
        fun startService(context: Context) {
            val intent = Intent(context, ForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O and later won't let a background app start a service with plain
                // startService.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        @JvmStatic
        fun stopService(context: Context) {
            context.stopService(Intent(context, ForegroundService::class.java))
        }
    }
}
