/*
 * Android service that keeps the Netty client connected. startService puts a notification id and
 * an optional Notification into the Intent. On Android O and later, onStartCommand uses them to
 * move the service to the foreground, then calls connect() on the client singleton. START_STICKY
 * asks the system to recreate the service after it is killed; if the intent is null on such a
 * restart, both the foreground step and connect() are skipped.
 */
package com.bralevex.library.netty.protobuf

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

class NettyService : Service() {

    companion object {
        private const val NOTIFICATION_ID = "notification_id"
        private const val NOTIFICATION = "notification"

        /**
         * With no notification this makes one plain startService call; with one, a null result
         * from the first attempt leads to a second, plain startService call.
         */
        fun startService(context: Context, notificationId: Int, notification: Notification?) {
            val intent = Intent(context, NettyService::class.java)
            intent.putExtra(NOTIFICATION_ID, notificationId)
            notification?.let {
                intent.putExtra(NOTIFICATION, notification)
                // The try/catch yields null when the foreground start throws, so start is null
                // when it throws or when the returned ComponentName is null.
                val start = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        context.startForegroundService(intent)
                    } catch (e: Exception) {
                        null
                    }
                } else
                    context.startService(intent)
                if (start != null) return
            }
            context.startService(intent)
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, NettyService::class.java))
        }
    }

    private fun connect() {
        NettyProtoBufClient.INSTANCE.connect()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // 999 is used when the extra is missing.
            val notificationId = intent.getIntExtra(NOTIFICATION_ID, 999)
            val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)
            if (notification != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(notificationId, notification)
            }

            connect()
        }

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Passing true also removes the notification; any exception is swallowed so that
                // super.onDestroy() still runs.
                stopForeground(true)
            } catch (e: Exception) {
            }
        }
        super.onDestroy()
    }
}
