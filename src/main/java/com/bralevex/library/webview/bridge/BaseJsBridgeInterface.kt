package com.bralevex.library.webview.bridge

/**
 * 页面通过 callHandler 按名称调用原生方法；带回调的重载把结果回传给 callbackFunction
 */
interface BaseJsBridgeInterface {

    fun callHandler(name: String, params: String)

    fun callHandler(name: String, params: String?, callbackFunction: String?)
}
