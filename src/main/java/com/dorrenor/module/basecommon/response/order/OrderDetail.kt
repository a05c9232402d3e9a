/*
 * Holds one order's details as parsed from JSON by Moshi, with each property bound to the key
 * named in its @Json annotation. It covers the actual and planned endpoints with their
 * coordinates, the fare breakdown and totals, status, passenger contact details and predicted
 * fare, time and distance. Coordinates, amounts, distances and times are typed as String, so
 * callers must parse them before doing arithmetic. Implementing Serializable lets an instance go
 * through Java serialization as a whole.
 */
package com.dorrenor.module.basecommon.response.order

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Moshi can leave a key absent from the JSON. An
 * absent key leaves its property null, except flag, which is a non-null Int and falls back to 0.
 * As a data class, equals, hashCode and copy cover all of these var properties, so changing a
 * field after an instance is stored in a hashed collection changes its hash.
 */
data class OrderDetail(
        @Json(name = "startAddr")var startAddr:String?=null,//实际起点
        @Json(name = "endAddr")var endAddr:String?=null,//实际终点
        @Json(name = "startLon")var startLon:String?=null,
        @Json(name = "startLat")var startLat:String?=null,
        @Json(name = "endLon")var endLon:String?=null,
        @Json(name = "endLat")var endLat:String?=null,
        @Json(name = "tripStartAddr")var tripStartAddr:String?=null,//行程起点
        @Json(name = "tripStartLon")var tripStartLon:String?=null,
        @Json(name = "tripStartLat")var tripStartLat:String?=null,
        @Json(name = "tripEndAddr")var tripEndAddr:String?=null,//行程终点
        @Json(name = "tripEndLon")var tripEndLon:String?=null,
        @Json(name = "tripEndLat")var tripEndLat:String?=null,
        @Json(name = "orderBelongTime")var orderBelongTime:String?=null,
        @Json(name = "distance")var distance:String?=null,// 里程
        @Json(name = "distanceFare")var distanceFare:String?=null,// 里程费
        @Json(name = "time")var time:String?=null,// 时间
        @Json(name = "timeFare")var timeFare:String?=null,// 时间费
        @Json(name = "startFare")var startFare:String?=null,// 起步费
        @Json(name = "longDistanceFare")var longDistanceFare:String?=null,// 远途费
        @Json(name = "highSpeedFare")var highSpeedFare:String?=null,// 高速费
        @Json(name = "roadFare")var roadFare:String?=null,// 过路费
        @Json(name = "totalAmount")var totalAmount:String?=null,// 费用
        @Json(name = "driverTotalAmount")var driverTotalAmount:String?=null,// 费用

        @Json(name = "orderNo")var orderNo:String?=null,// 订单no
        @Json(name = "parkingFare")var parkingFare:String?=null,// 停车费
        @Json(name = "otherFare")var otherFare:String?=null,
        @Json(name = "orderStatus")var orderStatus:Int?=null,    //订单状态
        @Json(name = "orderStatusShow")var orderStatusShow:String?=null,    //订单订单状态name
        @Json(name = "passengerName")var passengerName:String?=null,    //乘客姓名
        @Json(name = "passengerMobile")var passengerMobile:String?=null,    //乘客电话
        @Json(name = "predictFare")var predictFare:String?=null,    //预估金额
        @Json(name = "predictTime")var predictTime:String?=null,    //时间
        @Json(name = "predictDistance")var predictDistance:String?=null,    //里程
        @Json(name = "driverArriveTime")var driverArriveTime:String?=null,  //到达预估时间
        @Json(name = "advance")        var advance: Int? = null,
        @Json(name = "flag") var flag: Int = 0) : Serializable
