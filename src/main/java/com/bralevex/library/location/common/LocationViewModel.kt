/*
 * Abstract ViewModel that holds location state: the chosen mode, a mock-location flag, and a
 * LiveData that carries each result as an Int paired with a VenusLocation. Subclasses supply the
 * once, interval, stop and key methods.
 */
package com.bralevex.library.location.common

import android.app.Notification

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.dorrenor.library.location.common.data.LocationMode
import com.bralevex.library.location.common.entity.VenusLocation

/**
 * Defaults are mode NONE and mock off until a subclass sets them.
 */
@Keep
abstract class LocationViewModel : ViewModel() {
    /**
     * 定位模式
     */
    var locationMode = LocationMode.NONE

    /**
     * 定位结果事件
     */
    var locationChangedLiveData = MutableLiveData<Pair<Int, VenusLocation>>()

    /**
     * 是否支持模拟位置
     */
    var mockEnable = false

    /**
     * 开启连续定位
     */
    abstract fun requestLocationInterval(
        interval: Long,
        priority: Int,
        notification: Notification
    )

    /**
     * 开启单次定位
     */
    abstract fun requestLocationOnce()

    /**
     * 停止连续定位
     */
    abstract fun stopIntervalLocation()

    /**
     * 设置定位库Key
     */
    abstract fun setApiKey(key: String)
}
