/*
 * Carries an order count plus amount and time values held as BigDecimal, under Moshi's @Json keys,
 * and is Serializable. Its equals, hashCode and toString replace the data class versions, and each
 * first returns PatchProxy's result when it reports isSupported.
 */
package com.dorrenor.module.rpc.response.driver

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.squareup.moshi.Json
import java.io.Serializable
import java.math.BigDecimal

/**
 * All three fields are nullable with null defaults, so a no-argument instance is valid.
 */
data class TodaySummary(
    @Json(name = "orderCount") var orderCount: Int? = null,
    @Json(name = "amount") var amount: BigDecimal? = null,
    @Json(name = "time") var time: BigDecimal? = null
):Serializable {

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 2346, arrayOf<Class<*>>(
        Any::class.java), Boolean::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is TodaySummary) return false

        if (orderCount != other.orderCount) return false
        // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 make two summaries
        // unequal.
        if (amount != other.amount) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2345, arrayOf<Class<*>>(), Integer.TYPE)
        if (proxyResult.isSupported) {
        return proxyResult.result as Int
        }
        // Nulls count as 0. Example: orderCount 3 with amount and time null gives 3, then 93, then
        // 2883.
        var result = orderCount?.hashCode()?:0
        result = 31 * result + (amount?.hashCode()?:0)
        result = 31 * result + (time?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2344, arrayOf<Class<*>>(), String::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as String
        }
        return "TodaySummary(orderCount=$orderCount, amount=$amount, time=$time)"
    }

    companion object {
        /**
         * Starts null; every override here passes it to PatchProxy.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
