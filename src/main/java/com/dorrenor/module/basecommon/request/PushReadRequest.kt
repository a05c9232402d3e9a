/*
 * Wraps one message id that Moshi serializes under the JSON key "id".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class PushReadRequest(
    @Json(name = "id")
    var id: String? = null, //消息ID
)
