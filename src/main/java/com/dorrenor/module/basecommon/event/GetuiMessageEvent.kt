/*
 * Event carrying an optional client id and a data string, both null by default.
 */
package com.dorrenor.module.basecommon.event

data class GetuiMessageEvent(
        val clientId: String? = null,
        val data: String? = null
)
