/*
 * Signals token expiry with a tips flag (true by default) and an optional message.
 */
package com.dorrenor.module.basecommon.entity.event

data class TokenExpiredEvent(
    var needTips:Boolean = true,
    var msg:String?=null
)
