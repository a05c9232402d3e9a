/*
 * Holds a bill breakdown decoded from JSON by Moshi and passed between Android components as a
 * Parcelable generated by @Parcelize. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves that part null and code reading it must handle that. Money and
 * quantities are BigDecimal, which avoids binary floating-point rounding. The nested fee types
 * must be Parcelable too, since the outer class parcels them as fields. The longDistanceFee
 * property is read from the JSON key "longDistanceFare", so a rename must keep the @Json name and
 * not the property name.
 */
package com.dorrenor.module.basecommon.response.order

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/***
 * 账单明细
 */
@Parcelize
data class BillDetail(
    /**
     * 基础费用
     */
    @Json(name = "totalAmount") var totalAmount: BigDecimal? = null,

    /**
     * 司机实得金额
     */
    @Json(name = "driverTotalAmount") var driverTotalAmount: BigDecimal? = null,

    /**
     * 起步价费用详情
     */
    @Json(name = "startFare") var startFare: StartFare? = null,

    /**
     * 时长费用详情
     */
    @Json(name = "timeFee") var timeFee: TimeFee? = null,

    /**
     * 计价距离费用详情
     */
    @Json(name = "distanceFee") var distanceFee: DistanceFee? = null,

    /**
     * 计价超长费用详情
     */
    @Json(name = "longDistanceFare") var longDistanceFee: LongDistanceFee? = null,


    /**
     * 停车费用
     */
    @Json(name = "parkingFare") var parkingFare: BigDecimal? = null,

    /**
     * 道路费用
     */
    @Json(name = "roadFare") var roadFare: BigDecimal? = null,

    /**
     * 高速费用
     */
    @Json(name = "highSpeedFare") var highSpeedFare: BigDecimal? = null,

    /**
     * 其他费用
     */
    @Json(name = "otherFare") var otherFare: BigDecimal? = null,

    /**
     * 退费金额
     */
    @Json(name = "totalRefund") var totalRefund: BigDecimal? = null,

    /**
     * 调整金额
     */
    @Json(name = "totalAlter") var totalAlter: BigDecimal? = null,

    ) : Parcelable {

    /**
     * Pairs the display text for the starting fare with its amount; either can be null on its own.
     */
    @Parcelize
    data class StartFare(
        /**
         * 起步价费用文案
         */
        @Json(name = "startFareShow") var startFareShow: String? = null,

        /**
         * 起步价
         */
        @Json(name = "price") var price: BigDecimal? = null,
    ) : Parcelable

    /**
     * Uses the same spendDetail, spendTotal, typeShow and price keys as DistanceFee, differing
     * only in startMinute, so one response shape can fill both classes.
     */
    @Parcelize
    data class TimeFee(
        /**
         * 时长费用
         */
        @Json(name = "spendDetail") var spendDetail: BigDecimal? = null,

        /**
         * 本次订单时长
         */
        @Json(name = "spendTotal") var spendTotal: BigDecimal? = null,

        /**
         * 费用描述
         */
        @Json(name = "typeShow") var typeShow: String? = null,

        /**
         * 计价套餐时长价格
         */
        @Json(name = "price") var price: BigDecimal? = null,

        /**
         * 阶梯区间开始值
         */
        @Json(name = "startMinute") var startMinute: BigDecimal? = null,
    ) : Parcelable

    /**
     * Mirrors TimeFee field for field, with startMile in place of startMinute for the tier start.
     */
    @Parcelize
    data class DistanceFee(
        /**
         * 距离费用
         */
        @Json(name = "spendDetail") var spendDetail: BigDecimal? = null,

        /**
         * 本次订单里程
         */
        @Json(name = "spendTotal") var spendTotal: BigDecimal? = null,

        /**
         * 费用描述
         */
        @Json(name = "typeShow") var typeShow: String? = null,

        /**
         * 计价单价
         */
        @Json(name = "price") var price: BigDecimal? = null,

        /**
         * 阶梯区间开始值
         */
        @Json(name = "startMile") var startMile: BigDecimal? = null,
    ) : Parcelable

    /**
     * Its own keys keep the "Fare" spelling, while the property that holds it in the outer class
     * is named longDistanceFee.
     */
    @Parcelize
    data class LongDistanceFee(
        /**
         * 超长费用文案
         */
        @Json(name = "longDistanceFareShow") var longDistanceFareShow: String? = null,

        /**
         * 超长费用
         */
        @Json(name = "price") var price: BigDecimal? = null,

        /**
         * 超长里程
         */
        @Json(name = "longDistanceMileage") var longDistanceMileage: BigDecimal? = null,
    ) : Parcelable
}
