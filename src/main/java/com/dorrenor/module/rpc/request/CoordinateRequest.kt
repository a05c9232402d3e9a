package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import g.j.b.g_2

/**
 * addr is val, so unlike lon and lat it is fixed after construction.
 */
data class CoordinateRequest(
    @g_2(name = "lon")
    var lon: Double? = null,
    @g_2(name = "lat")
    var lat: Double? = null,
    @g_2(name = "addr")
    val addr: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
