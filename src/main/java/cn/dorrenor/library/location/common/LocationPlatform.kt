/*
 * Abstract location backend: a caller sets the key, then asks for a single fix or starts interval
 * updates, which stopIntervalLocation ends when given the same optional tag.
 */
package cn.dorrenor.library.location.common

import android.app.Notification

import androidx.annotation.Keep

@Keep
abstract class LocationPlatform{
    abstract var mockEnable: Boolean


    abstract fun setApiKey(key: String)

    /**
     * 定位一次
     */
    abstract fun requestLocationOnce(callback: LocationCallback)

    /**
     * 开始定时定位
     * @param interval 间隔
     */
    abstract fun requestLocationInterval(
        interval: Long,
        priority: Int,
        notification: Notification?,
        tag: String? = null,
        callback: LocationCallback
    )

    /**
     * 停止定时定位
     */
    abstract fun stopIntervalLocation(tag: String? = null)
}
