/*
 * Holds an order's trip track decoded from JSON: start and end addresses with coordinates kept as
 * strings, plus a mutable list of Location points. Every field may be null, and the class can be
 * passed as a Serializable.
 */
package com.dorrenor.module.rpc.response.order

import com.squareup.moshi.Json
import java.io.Serializable

data class OrderTrackResponse(
    @Json(name = "tripStartAddr")
    var tripStartAddr: String? = null,//出发地址
    @Json(name = "tripStartLon")
    var tripStartLon: String? = null, //出发地点经度
    @Json(name = "tripStartLat")
    var tripStartLat: String? = null, //出发地点纬度
    @Json(name = "tripEndAddr")
    var tripEndAddr: String? = null,// 目的地址
    @Json(name = "tripEndLon")
    var tripEndLon: String? = null,  //目的地点经度
    @Json(name = "tripEndLat")
    var tripEndLat: String? = null,  //目的地点纬度
    @Json(name = "location")
    var location: MutableList<Location>? = null
): Serializable
