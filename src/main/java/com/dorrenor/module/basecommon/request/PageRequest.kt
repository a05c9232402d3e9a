/*
 * Paging parameters for Moshi JSON: pageSize starts at 10, while pageNum starts null.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class PageRequest(
    @Json(name = "pageNum")
    var pageNum: Int? = null, //页码
    @Json(name = "pageSize")
    var pageSize: Int? = 10 //每页条数
)
