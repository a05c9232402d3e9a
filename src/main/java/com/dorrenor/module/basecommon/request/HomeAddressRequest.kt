/*
 * Request body holding an address with its longitude and latitude carried as strings rather than
 * numbers.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class HomeAddressRequest(
        @Json(name = "address") var address: String? = null,
        @Json(name = "lon") var lon: String? = null,
        @Json(name = "lat") var lat: String? = null
)
