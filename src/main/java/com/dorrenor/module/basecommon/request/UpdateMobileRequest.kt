/*
 * Pairs a phone value with a verify code, mapped to "phone" and "verifyCode".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class UpdateMobileRequest(
    @Json(name = "phone")
    var phone: String? = null,
    @Json(name = "verifyCode")
    var verifyCode: String? = null
)
