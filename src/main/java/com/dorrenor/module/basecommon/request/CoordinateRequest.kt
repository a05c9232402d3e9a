/*
 * Request body holding longitude and latitude as Doubles plus an address; only addr is read-only.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class CoordinateRequest(
        @Json(name = "lon") var lon: Double? = null,
        @Json(name = "lat") var lat: Double? = null,
        @Json(name = "addr") val addr: String? = null
)
