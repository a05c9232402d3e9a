/*
 * Moshi-mapped body carrying one nullable clientId string under the key clientId.
 */
package com.dorrenor.module.rpc.request

import com.squareup.moshi.Json

data class UpdateDriverClientRequest(
        @Json(name = "clientId")
        var clientId: String? = null
)
