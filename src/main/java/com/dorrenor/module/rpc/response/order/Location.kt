/*
 * Holds one track point decoded from JSON; coordinates, direction, height and speed stay strings,
 * only locTime is numeric, and any field may be null.
 */
package com.dorrenor.module.rpc.response.order

import com.squareup.moshi.Json
import java.io.Serializable

data class Location(
    //经度
    @Json(name = "lon")
    var lon: String? = null,
    //纬度
    @Json(name = "lat")
    var lat: String? = null,
    //时间
    @Json(name = "locTime")
    var locTime: Long? = null,
    //方向
    @Json(name = "direction")
    var direction: String? = null,
    //高度
    @Json(name = "height")
    var height: String? = null,
    //速度
    @Json(name = "speed")
    var speed: String? = null
) : Serializable
