/*
 * Holds the day's order count, amount and time from JSON; every field may be null.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.Json
import java.io.Serializable
import java.math.BigDecimal

data class TodaySummary(
    @Json(name = "orderCount") var orderCount: Int? = null,
    @Json(name = "amount") var amount: BigDecimal? = null,
    @Json(name = "time") var time: BigDecimal? = null
) : Serializable
