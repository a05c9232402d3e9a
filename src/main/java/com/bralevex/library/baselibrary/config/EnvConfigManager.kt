/*
 * Holds global endpoint settings, empty or zero until assigned, plus an ENV enum whose numeric
 * values skip from 4 to 8.
 */
package com.bralevex.library.baselibrary.config

object EnvConfigManager {

    var baseUrl = ""
    var webUrl = ""

    var tcpHost = ""
    var tcpPort = 0

    var ossBucketName = ""

    var fileUrl = ""

    enum class ENV(val value: Int) {
        MOCK(0),// mock
        DEV(1),// 开发
        TEST1(2),// 测试1
        TEST2(3),// 测试2
        STABLE(4),
        PRE_ONLINE(8),// 预发布环境
        ONLINE(9); // 正式环境

    }
}
