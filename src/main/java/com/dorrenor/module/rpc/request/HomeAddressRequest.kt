package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import g.j.b.g_2

/**
 * lon and lat are Strings here, whereas CoordinateRequest carries them as Double.
 */
data class HomeAddressRequest(
    @g_2(name = "address")
    var address: String? = null,
    @g_2(name = "lon")
    var lon: String? = null,
    @g_2(name = "lat")
    var lat: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
