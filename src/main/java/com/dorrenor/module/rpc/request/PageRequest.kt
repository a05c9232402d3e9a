/*
 * Moshi-mapped paging body; pageNum starts null while pageSize defaults to 10.
 */
package com.dorrenor.module.rpc.request

import com.squareup.moshi.Json

data class PageRequest(
        @Json(name = "pageNum")
        var pageNum: Int? = null,
        @Json(name = "pageSize")
        var pageSize: Int? = 10
)
