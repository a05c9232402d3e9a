/*
 * Turns a Baidu fix into a SkioLocation: it maps the location type, converts the fix time to epoch
 * milliseconds and copies position, motion and address into the builder under the Baidu map type.
 */
package com.dorrenor.module.location

import cn.dorrenor.library.location.common.data.MapType
import cn.dorrenor.library.location.common.entity.SkioLocation
import com.baidu.location.BDLocation
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 百度定位结果转换为应用自己的 [SkioLocation]。
 */
fun BDLocation.convertToSkioLocation(): SkioLocation {
    // Network fixes are recorded as the WIFI type, and every code not listed here becomes OTHER.
    val type = when (locType) {
        BDLocation.TypeGpsLocation -> SkioLocation.LOCATION_TYPE_GPS
        BDLocation.TypeNetWorkLocation -> SkioLocation.LOCATION_TYPE_WIFI
        BDLocation.TypeOffLineLocation -> SkioLocation.LOCATION_TYPE_OFFLINE
        else -> SkioLocation.LOCATION_TYPE_OTHER
    }
    // Baidu reports the fix time as "yyyy-MM-dd HH:mm:ss"; without it the device time is used.
    val fixTime = time?.let {
        try {
            // The time is parsed in the device's default time zone. A malformed string throws and
            // is caught, and like a null result it falls back to the current time.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time
        } catch (e: Exception) {
            null
        }
    } ?: System.currentTimeMillis()
    return SkioLocation.Builder()
        .mapType(MapType.BAIDU.type)
        .locationType(type)
        .locationTime(fixTime)
        .provider("baidu")
        .latitude(latitude)
        .longitude(longitude)
        .bearing(direction)
        .speed(speed)
        .altitude(altitude)
        .accuracy(radius)
        .city(city)
        .cityCode(cityCode)
        .address(addrStr)
        .build()
}
