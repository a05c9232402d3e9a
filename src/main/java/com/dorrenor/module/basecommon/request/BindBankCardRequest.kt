/*
 * Request body holding a bank card number with its province and city, all optional.
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class BindBankCardRequest(
        @Json(name = "bankCardNo") var bankCardNo: String? = null,
        @Json(name = "province") var province: String? = null,
        @Json(name = "city") var city: String? = null
)
