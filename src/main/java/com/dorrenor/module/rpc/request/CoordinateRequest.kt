/*
 * Holds a longitude and latitude as Doubles plus an address text for Moshi to serialize.
 */
package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import com.squareup.moshi.Json

data class CoordinateRequest(
    @Json(name = "lon")
    var lon: Double? = null,
    @Json(name = "lat")
    var lat: Double? = null,
    @Json(name = "addr")
    val addr: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
