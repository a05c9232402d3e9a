/*
 * Query body for a paged bill list, filtered by type ids, a start-to-end time range and a
 * direction.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

/**
 * Because typeId is an array, the generated equals and hashCode compare it by reference.
 */
data class BillListRequest(
        @Json(name = "pageNum") var pageNum: Int? = null,
        @Json(name = "pageSize") var pageSize: Int? = null,
        @Json(name = "typeId") var typeId: Array<Int?>? = null,
        @Json(name = "startTime") var startTime: Long? = null,
        @Json(name = "endTime") var endTime: Long? = null,
        @Json(name = "direction") var direction: Int? =null
)
