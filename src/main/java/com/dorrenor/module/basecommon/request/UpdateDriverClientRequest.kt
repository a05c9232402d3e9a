/*
 * Carries a client id that Moshi maps to the JSON key "clientId".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class UpdateDriverClientRequest(
    @Json(name = "clientId")
    var clientId: String? = null
)
