/*
 * Message for the TCP channel, where id defaults to null and confirm to false, while type, body
 * and time must be given.
 */
package com.dorrenor.module.basecommon.tcp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TcpMsgJson(var id: String? = null,
    var confirm: Boolean = false,
    var type: Int,
    var body: String?,
    var time: Long)
