package com.dorrenor.module.rpc.response.order

import g.j.b.g_2
import java.io.Serializable

/**
 * Start and end coordinates are strings. location holds track points and may be null rather than
 * empty.
 */
data class OrderTrackResponse(
    @g_2(name = "tripStartAddr")
    var tripStartAddr: String? = null,//出发地址
    @g_2(name = "tripStartLon")
    var tripStartLon: String? = null, //出发地点经度
    @g_2(name = "tripStartLat")
    var tripStartLat: String? = null, //出发地点纬度
    @g_2(name = "tripEndAddr")
    var tripEndAddr: String? = null,// 目的地址
    @g_2(name = "tripEndLon")
    var tripEndLon: String? = null,  //目的地点经度
    @g_2(name = "tripEndLat")
    var tripEndLat: String? = null,  //目的地点纬度
    @g_2(name = "location")
    var location: MutableList<Location>? = null
): Serializable
