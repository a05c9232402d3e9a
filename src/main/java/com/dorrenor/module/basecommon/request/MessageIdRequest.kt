/*
 * Holds a single message id that Moshi writes under the JSON key "id".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class MessageIdRequest(
    @Json(name = "id")
    var id: String? = null  //消息id
)
