/*
 * Exposes the native bridge methods to page JavaScript under bridgeName. Each override only
 * forwards to the same method in WebJsBridge; it exists to add @JavascriptInterface, because
 * WebView lets script call only annotated methods. Script calls arrive on a WebView background
 * thread, not the main thread.
 */
package com.dorrenor.module.business.webview.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.bralevex.library.webview.view.VenusWebView

/**
 * Stops code shrinking from removing or renaming the class and its members, since script reaches
 * the methods by name.
 */
@Keep
class BridgeHandler(activity: Activity, webView : VenusWebView, bridgeName : String) : WebJsBridge(activity, webView, bridgeName) {

    /**
     * Script may call callHandler with two or three arguments; each count reaches its own
     * overload.
     */
    @JavascriptInterface
    override fun callHandler(name : String, params: String) {
        super.callHandler(name, params)
    }

    @JavascriptInterface
    override fun callHandler(name : String, parameters: String?, callbackFunction: String?) {
        super.callHandler(name, parameters, callbackFunction)
    }

    @JavascriptInterface
    override fun nativeAppInfo(callbackFunction: String) {
        super.nativeAppInfo(callbackFunction)
    }

    @JavascriptInterface
    override fun nativeCloseWebView() {
        super.nativeCloseWebView()
    }

    @JavascriptInterface
    override fun nativeCloseWebView(close: Boolean) {
        super.nativeCloseWebView(close)
    }

    @JavascriptInterface
    override fun nativeContactCustomerService() {
        super.nativeContactCustomerService()
    }

    @JavascriptInterface
    override fun nativeDial(phoneNumber: String) {
        super.nativeDial(phoneNumber)
    }

    @JavascriptInterface
    override fun nativeLocation(callbackFunction: String) {
        super.nativeLocation(callbackFunction)
    }

    @JavascriptInterface
    override fun nativeOpenWebView(url: String, callbackFunction: String) {
        super.nativeOpenWebView(url, callbackFunction)
    }

    @JavascriptInterface
    override fun nativePickImage(callbackFunction: String) {
        super.nativePickImage(callbackFunction)
    }

    @JavascriptInterface
    override fun nativeSaveToGallery(base64: String, callbackFunction: String) {
        super.nativeSaveToGallery(base64, callbackFunction)
    }

    @JavascriptInterface
    override fun nativeShareUrlByWechat(
        scene: Int,
        title: String,
        description: String,
        thumbBase64: String,
        url: String,
        callbackFunction: String
    ) {
        super.nativeShareUrlByWechat(scene, title, description, thumbBase64, url, callbackFunction)
    }

    @JavascriptInterface
    override fun nativeTakePhoto(callbackFunction: String) {
        super.nativeTakePhoto(callbackFunction)
    }

    @JavascriptInterface
    override fun nativeTokenExpired(code: String, msg: String) {
        super.nativeTokenExpired(code, msg)
    }

}
