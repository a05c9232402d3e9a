/*
 * Process-wide mutable singleton holding the latest known position; every field is nullable except
 * coordinate, which starts as GCJ02.
 */
package com.dorrenor.module.basecommon.config

// 位置状态
object LocationState {
    var latitude: Double? = null
    var longitude: Double? = null
    var coordinate = Coordinate.GCJ02
    var address: String? = null
    fun setSpeed(speed: Double?) {

    }

    fun setBearing(bearing: Double?) {

    }

    fun setRegion(region: String?) {

    }
}
