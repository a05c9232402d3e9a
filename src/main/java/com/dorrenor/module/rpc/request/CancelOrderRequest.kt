package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import g.j.b.g_2

/**
 * Both fields are nullable with null defaults; neither is required at construction.
 */
data class CancelOrderRequest(
    @g_2(name = "reason")
    var reason: String? = null,

    @g_2(name = "orderNo")
    var orderNo: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
