package com.dorrenor.module.basecommon.response.order

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 上报订单返回参数
 */
data class OrderReportResponse(
        @Json(name = "reportNo") var reportNo: String? = null
) : Serializable
