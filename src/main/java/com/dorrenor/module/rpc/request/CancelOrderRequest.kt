/*
 * Carries an order number and a cancellation reason as a Moshi-serialized body; either can be left
 * null when the object is built.
 */
package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import com.squareup.moshi.Json

data class CancelOrderRequest(
    @Json(name = "reason")
    var reason: String? = null,

    @Json(name = "orderNo")
    var orderNo: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
