/*
 * Holds bill list query parameters for Moshi to serialize; every field is nullable and defaults to
 * null, so callers set only the filters they need.
 */
package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import com.squareup.moshi.Json

data class BillListRequest(
    @Json(name = "pageNum")
    var pageNum: Int? = null,
    @Json(name = "pageSize")
    var pageSize: Int? = null,
    @Json(name = "typeId")
    var typeId: Array<Int>? = null,
    @Json(name = "startTime")
    var startTime: Long? = null,
    @Json(name = "endTime")
    var endTime: Long? = null,
    @Json(name = "direction")
    var direction: Int? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
