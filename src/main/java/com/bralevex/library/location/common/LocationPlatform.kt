package com.bralevex.library.location.common

import android.app.Notification

import androidx.annotation.Keep

/**
 * Contract a location backend implements. Both interval methods take an optional key defaulting to
 * null, and mockEnable is an abstract property each backend must back.
 */
@Keep
abstract class LocationPlatform {
    /**
     * 请求一次定位
     * @param callback LocationCallback
     */
    abstract fun requestLocationOnce(callback: LocationCallback)

    /**
     * 请求连续定位
     * @param callback LocationCallback
     */
    abstract fun requestLocationInterval(
        interval: Long,
        priority: Int,
        notification: Notification,
        key: String? = null,
        callback: LocationCallback
    )

    /**
     * 停止连续定位
     * @param key String
     */
    abstract fun stopIntervalLocation(key: String? = null)

    /**
     * 设置是否支持模拟位置
     */
    abstract var mockEnable: Boolean

    /**
     * 设置定位库Key
     * @param key String
     */
    abstract fun setApiKey(key: String)
}
