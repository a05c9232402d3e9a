/*
 * Holds one order's details as nullable fields. totalAmount is a BigDecimal, so amounts keep exact
 * decimal values.
 */
package com.dorrenor.module.basecommon.response.order.list

import java.math.BigDecimal

data class OrderItemBean(
    var totalAmount: BigDecimal?,
    var orderNo: String?,
    var orderStatus: Int?,
    var orderStatusShow: String?,
    var startAddr: String?,
    var endAddr: String?,
    var category: String?,
    var driverPayRequestAddr: String?,
    var tripEndAddr: String?,
    var providerId: Int?,
    var publishOrderTime: Long?
)
