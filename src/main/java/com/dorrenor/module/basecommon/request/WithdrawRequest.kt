/*
 * Holds funds as a string, serialized by Moshi under the key "funds".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class WithdrawRequest(
    @Json(name = "funds")
    var funds: String? = null,
)
