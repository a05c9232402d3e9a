/*
 * Holds a username and password pair as mutable non-null strings.
 */
package com.dorrenor.module.basecommon.response.mqtt

data class MqttEntity(
    var username: String,
    var password: String,
)
