/*
 * Delegates to NotificationUtil, so each call builds a new notification object.
 */
package app.driver.common.base.util

import android.app.Notification
import app.shared.module.common.notify.NotificationUtil

/**
 * 持续定位的默认选项：前台定位时显示的常驻通知。
 */
object LocationOptions {

    @JvmStatic
    fun defaultOption(): Notification = NotificationUtil.buildNotification()
}
