/*
 * Builds the ongoing notification from the application context. On Android 8 and later it first
 * creates the low-importance channel under the same id the builder uses, so the two ids must
 * match.
 */
package app.shared.module.common.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorrenor.module.basecommon.base.BaseApplication

/**
 * 常驻通知：TCP长连接服务在前台运行时显示。
 */
object NotificationUtil {

    private const val CHANNEL_ID = "com.dorrenor.module.business_service"

    @JvmStatic
    fun buildNotification(): Notification {
        val context = BaseApplication.appContext
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        // Before Android 8 no channel is created and the builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "服务运行通知", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Ongoing keeps the user from swiping it away; the icon and title come from the
        // application's own info.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(appName)
            .setContentText("${appName}正在运行")
            .setOngoing(true)
            .build()
    }
}
