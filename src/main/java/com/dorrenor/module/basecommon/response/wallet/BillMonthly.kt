/*
 * One page of monthly bills: BigDecimal income and remaining totals, paging counters and that
 * page's day groups, decoded by Moshi and Serializable.
 */
package com.dorrenor.module.basecommon.response.wallet

import com.squareup.moshi.Json
import java.io.Serializable
import java.math.BigDecimal

data class BillMonthly(
        @Json(name="incomeMoneyTotal")var incomeMoneyTotal:BigDecimal? = null,
        @Json(name="remainMoneyTotal")var remainMoneyTotal:BigDecimal? = null,
        @Json(name = "pageNum")var pageNum:Int? = null,
        @Json(name = "totalPageCnt")var totalPageCnt:Int? = null,
        @Json(name = "list")var list: List<BillDaily>? = null
) : Serializable
