package com.dorrenor.module.rpc.response.mqtt

/**
 * MQTT連線帳號資訊
 */
data class MqttEntity(
    var username: String,
    var password: String
)
