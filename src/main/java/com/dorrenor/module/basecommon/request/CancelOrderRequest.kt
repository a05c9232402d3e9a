/*
 * Request body naming an order number and a cancel reason, both optional.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class CancelOrderRequest(
        @Json(name = "reason") var reason: String? = null,
        @Json(name = "orderNo") var orderNo: String? = null
)
