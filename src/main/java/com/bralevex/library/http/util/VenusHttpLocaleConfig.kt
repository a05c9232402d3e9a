package com.bralevex.library.http.util

/**
 * The user-facing text for each kind of request failure; an app may overwrite any of them.
 */
object VenusHttpLocaleConfig {
    /**
     * Any value set here replaces the default for the whole process.
     */
    var socketTimeoutException = "网络连接超时，请检查网络连接，稍后重试"
    var connectException = "无法访问网络，请检查网络连接"
    var unknownHostException = "网络连接异常，请检查网络连接"
    var httpException = "网络异常，请稍候再试"
    var parseException = "数据解析异常"
    var sslHandshakeException = "证书验证失败"
    var nullPointerException = "没有数据"
    var otherException = "请稍候再试"
}
