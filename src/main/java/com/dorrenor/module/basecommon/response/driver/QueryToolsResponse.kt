/*
 * Holds one tool entry decoded by Moshi from JSON keys of the same names, all nullable.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.Json

data class QueryToolsResponse(
    @Json(name = "title") var title: String? = null,
    @Json(name = "icon") var icon: String? = null,
    @Json(name = "skipId") var skipId: String? = null,
    @Json(name = "appCode") var appCode: Int? = null
)
