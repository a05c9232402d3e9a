package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import g.j.b.g_2

/**
 * All fields default to null, allowing an empty instance filled later via setters.
 */
data class BindBankCardRequest(
    @g_2(name = "bankCardNo")
    var bankCardNo: String? = null,
    @g_2(name = "province")
    var province: String? = null,
    @g_2(name = "city")
    var city: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
