/*
 * Holds lon, lat, direction, height and speed as strings plus a Long locTime, mapped from JSON by
 * Moshi names and Java-serializable.
 */
package com.dorrenor.module.basecommon.response.order

import com.squareup.moshi.Json
import java.io.Serializable

data class Location(
    @Json(name = "lon")
    var lon: String? = null,
    @Json(name = "lat")
    var lat: String? = null,
    @Json(name = "locTime")
    var locTime: Long? = null,
    @Json(name = "direction")
    var direction: String? = null,
    @Json(name = "height")
    var height: String? = null,
    @Json(name = "speed")
    var speed: String? = null
) : Serializable
