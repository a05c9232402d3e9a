/*
 * Holds a home address with its longitude and latitude, all as strings, for Moshi to serialize.
 */
package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import com.squareup.moshi.Json

data class HomeAddressRequest(
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "lon")
    var lon: String? = null,
    @Json(name = "lat")
    var lat: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
