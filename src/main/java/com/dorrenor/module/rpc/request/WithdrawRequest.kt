/*
 * Moshi-mapped body holding funds as a nullable string, not a number.
 */
package com.dorrenor.module.rpc.request

import com.squareup.moshi.Json

data class WithdrawRequest(
        @Json(name = "funds")
        var funds : String? = null
)
