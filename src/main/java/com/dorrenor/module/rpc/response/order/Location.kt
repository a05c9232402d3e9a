package com.dorrenor.module.rpc.response.order

import g.j.b.g_2
import java.io.Serializable

/**
 * Coordinates, direction, height and speed stay strings, so parse them before arithmetic. Any
 * field may be null.
 */
data class Location(
    //经度
    @g_2(name = "lon")
    var lon: String? = null,
    //纬度
    @g_2(name = "lat")
    var lat: String? = null,
    //时间
    @g_2(name = "locTime")
    var locTime: Long? = null,
    //方向
    @g_2(name = "direction")
    var direction: String? = null,
    //高度
    @g_2(name = "height")
    var height: String? = null,
    //速度
    @g_2(name = "speed")
    var speed: String? = null
) : Serializable
