/*
 * Moshi-mapped body pairing a phone string with its verifyCode; both default to null.
 */
package com.dorrenor.module.rpc.request

import com.squareup.moshi.Json

data class UpdateMobileRequest(
        @Json(name = "phone")
        var phone: String? = null,
        @Json(name = "verifyCode")
        var verifyCode: String? = null
)
