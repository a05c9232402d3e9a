package com.dorrenor.module.rpc.response.order

import g.j.b.g_2
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a no-argument constructor exists and any
 * value not supplied stays null. Fare, distance, time and coordinate values are held as strings,
 * so callers must parse them before doing arithmetic. No serialVersionUID is declared, so adding,
 * removing or retyping a property changes the computed one, and previously serialized instances
 * will then fail to deserialize.
 */
data class OrderDetail(
    @g_2(name = "startAddr")
    var startAddr: String? = null,
    @g_2(name = "endAddr")
    var endAddr: String? = null,
    @g_2(name = "startLon")
    var startLon: String? = null,
    @g_2(name = "startLat")
    var startLat: String? = null,
    @g_2(name = "endLon")
    var endLon: String? = null,
    @g_2(name = "endLat")
    var endLat: String? = null,
    @g_2(name = "tripStartAddr")
    var tripStartAddr: String? = null,
    @g_2(name = "tripStartLon")
    var tripStartLon: String? = null,
    @g_2(name = "tripStartLat")
    var tripStartLat: String? = null,
    @g_2(name = "tripEndAddr")
    var tripEndAddr: String? = null,
    @g_2(name = "tripEndLon")
    var tripEndLon: String? = null,
    @g_2(name = "tripEndLat")
    var tripEndLat: String? = null,
    @g_2(name = "orderBelongTime")
    var orderBelongTime: String? = null,
    @g_2(name = "distance")
    var distance: String? = null,
    @g_2(name = "distanceFare")
    var distanceFare: String? = null,
    @g_2(name = "time")
    var time: String? = null,
    @g_2(name = "timeFare")
    var timeFare: String? = null,
    @g_2(name = "startFare")
    var startFare: String? = null,
    @g_2(name = "longDistanceFare")
    var longDistanceFare: String? = null,
    @g_2(name = "highSpeedFare")
    var highSpeedFare: String? = null,
    @g_2(name = "roadFare")
    var roadFare: String? = null,
    @g_2(name = "totalAmount")
    var totalAmount: String? = null,
    @g_2(name = "driverTotalAmount")
    var driverTotalAmount: String? = null,
    @g_2(name = "orderNo")
    var orderNo: String? = null,
    @g_2(name = "parkingFare")
    var parkingFare: String? = null,
    @g_2(name = "otherFare")
    var otherFare: String? = null,
    @g_2(name = "orderStatus")
    var orderStatus: Int? = null,
    @g_2(name = "orderStatusShow")
    var orderStatusShow: String? = null,
    @g_2(name = "passengerName")
    var passengerName: String? = null,
    @g_2(name = "passengerMobile")
    var passengerMobile: String? = null,
    @g_2(name = "predictFare")
    var predictFare: String? = null,
    @g_2(name = "predictTime")
    var predictTime: String? = null,
    @g_2(name = "predictDistance")
    var predictDistance: String? = null,
    @g_2(name = "driverArriveTime")
    var driverArriveTime: String? = null,
    @g_2(name = "advance")
    var advance: Int? = null
) : Serializable
