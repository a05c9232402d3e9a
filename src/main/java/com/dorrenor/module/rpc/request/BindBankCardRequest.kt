/*
 * Carries a bank card number with its province and city as a Moshi-serialized body for binding a
 * card; all three are nullable strings defaulting to null.
 */
package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import com.squareup.moshi.Json

data class BindBankCardRequest(
    @Json(name = "bankCardNo")
    var bankCardNo: String? = null,
    @Json(name = "province")
    var province: String? = null,
    @Json(name = "city")
    var city: String? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
