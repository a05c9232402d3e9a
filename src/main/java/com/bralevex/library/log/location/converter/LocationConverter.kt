package com.bralevex.library.log.location.converter

import com.baidu.location.BDLocation
import com.bralevex.library.location.common.entity.VenusLocation
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Baidu fix -> the app's map-independent [VenusLocation].
 */
fun BDLocation.convertToVenusLocation(): VenusLocation {
    val type = when (locType) {
        BDLocation.TypeGpsLocation -> VenusLocation.LOCATION_TYPE_GPS
        BDLocation.TypeNetWorkLocation -> VenusLocation.LOCATION_TYPE_WIFI
        BDLocation.TypeOffLineLocation -> VenusLocation.LOCATION_TYPE_OFFLINE
        else -> VenusLocation.LOCATION_TYPE_OTHER
    }
    val fixTime = time?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time
        } catch (e: Exception) {
            null
        }
    } ?: System.currentTimeMillis()
    return VenusLocation.Builder()
        .locationType(type)
        .locationTime(fixTime)
        .provider("baidu")
        .latitude(latitude)
        .longitude(longitude)
        .bearing(direction)
        .speed(speed)
        .altitude(altitude)
        .accuracy(radius)
        .build()
}
