/*
 * Event with an optional message and a tips flag that defaults to true.
 */
package com.dorrenor.module.basecommon.event

data class TokenExpiredEvent(
    val needTips: Boolean = true,
    val msg: String? = null
)
