/*
 * Carries a message number, mapped by Moshi to the JSON field "messageNo".
 */
package com.dorrenor.module.basecommon.request

import com.squareup.moshi.Json

data class MessageNoRequest(
    @Json(name = "messageNo")
    var messageNo: String? = null  //消息编号
)
