/*
 * Holds one order's details as read from JSON through Moshi, where each @Json name matches its
 * property name, so renaming a property in Kotlin still keeps the JSON key. Nearly all values,
 * including coordinates, distances, times and fares, are kept as strings, so callers must parse
 * them before doing any math. Only orderStatus and advance are Ints. Implementing Serializable
 * lets a whole instance pass through Java serialization.
 */
package com.dorrenor.module.rpc.response.order

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in field by field. A field stays null when the data does not set it. The
 * data class equals, hashCode and copy cover every property in the list.
 */
data class OrderDetail(
    @Json(name = "startAddr")
    var startAddr: String? = null,
    @Json(name = "endAddr")
    var endAddr: String? = null,
    @Json(name = "startLon")
    var startLon: String? = null,
    @Json(name = "startLat")
    var startLat: String? = null,
    @Json(name = "endLon")
    var endLon: String? = null,
    @Json(name = "endLat")
    var endLat: String? = null,
    @Json(name = "tripStartAddr")
    var tripStartAddr: String? = null,
    @Json(name = "tripStartLon")
    var tripStartLon: String? = null,
    @Json(name = "tripStartLat")
    var tripStartLat: String? = null,
    @Json(name = "tripEndAddr")
    var tripEndAddr: String? = null,
    @Json(name = "tripEndLon")
    var tripEndLon: String? = null,
    @Json(name = "tripEndLat")
    var tripEndLat: String? = null,
    @Json(name = "orderBelongTime")
    var orderBelongTime: String? = null,
    @Json(name = "distance")
    var distance: String? = null,
    @Json(name = "distanceFare")
    var distanceFare: String? = null,
    @Json(name = "time")
    var time: String? = null,
    @Json(name = "timeFare")
    var timeFare: String? = null,
    @Json(name = "startFare")
    var startFare: String? = null,
    @Json(name = "longDistanceFare")
    var longDistanceFare: String? = null,
    @Json(name = "highSpeedFare")
    var highSpeedFare: String? = null,
    @Json(name = "roadFare")
    var roadFare: String? = null,
    @Json(name = "totalAmount")
    var totalAmount: String? = null,
    @Json(name = "driverTotalAmount")
    var driverTotalAmount: String? = null,
    @Json(name = "orderNo")
    var orderNo: String? = null,
    @Json(name = "parkingFare")
    var parkingFare: String? = null,
    @Json(name = "otherFare")
    var otherFare: String? = null,
    @Json(name = "orderStatus")
    var orderStatus: Int? = null,
    @Json(name = "orderStatusShow")
    var orderStatusShow: String? = null,
    @Json(name = "passengerName")
    var passengerName: String? = null,
    @Json(name = "passengerMobile")
    var passengerMobile: String? = null,
    @Json(name = "predictFare")
    var predictFare: String? = null,
    @Json(name = "predictTime")
    var predictTime: String? = null,
    @Json(name = "predictDistance")
    var predictDistance: String? = null,
    @Json(name = "driverArriveTime")
    var driverArriveTime: String? = null,
    @Json(name = "advance")
    var advance: Int? = null
) : Serializable
