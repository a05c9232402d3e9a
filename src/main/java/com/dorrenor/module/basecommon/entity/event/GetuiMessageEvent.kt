/*
 * Pairs a nullable client id with a nullable data string.
 */
package com.dorrenor.module.basecommon.entity.event

data class GetuiMessageEvent(
    var clientId: String? = null,
    var data: String? = null
)
