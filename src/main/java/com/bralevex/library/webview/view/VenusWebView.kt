/*
 * A WebView subclass that applies one settings block and the package's web and chrome clients in
 * every constructor, after passing the context through getFixedContext. A settings change must
 * therefore be made in all four constructors. Native code registers a handler object that pages
 * call by its bridge name, and replies go back through sendResponse as a serialized
 * WebViewResponse.
 */
package com.bralevex.library.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.bralevex.library.webview.bridge.VenusJsBridgeHandler
import com.bralevex.library.webview.response.WebViewResponse
import org.json.JSONObject

@Keep
@SuppressLint("SetJavaScriptEnabled")
class VenusWebView : WebView {

    companion object {

        // On API 21-22 use a fresh configuration context, otherwise the passed context
        private fun getFixedContext(context: Context?): Context? {
            // API 21-22 get a context built from an empty Configuration; other levels use the
            // passed context, so page dialogs have a window to attach to.
            return if (Build.VERSION.SDK_INT in 21..22)
                context?.createConfigurationContext(Configuration())
            else{
                context
            }
        }
    }

    /**
     * The !! makes a null context, or a null from getFixedContext, fail with a
     * NullPointerException before the WebView exists.
     */
    constructor(context: Context?) : super(getFixedContext(context)!!) {
        settings.apply {
            // All three file-access flags are off, so pages can't read file URLs or reach other
            // origins from them. Content URIs stay reachable through allowContentAccess below.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // Wide viewport plus overview mode lays the page out at its declared viewport width,
            // then zooms out to fit the screen.
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            loadWithOverviewMode = true
            // Fixed at 100 so the system font size setting doesn't scale page text.
            textZoom = 100
            // Compatibility mode lets some insecure subresources, such as images, load on secure
            // pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Cached copies are used even when expired; the network is used only on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            allowContentAccess = true
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            setNeedInitialFocus(true)
        }
        // Replacing webViewClient after construction would drop the SchemeManager routing and the
        // certificate-error cancel.
        webViewClient = generateWebViewClient()
        webChromeClient = generateWebChromeClient()
    }

    /**
     * Layout-inflation constructor; its settings block must stay in step with the other three.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(getFixedContext(context)!!, attrs) {
        settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            loadWithOverviewMode = true
            textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            allowContentAccess = true
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            setNeedInitialFocus(true)
        }
        webViewClient = generateWebViewClient()
        webChromeClient = generateWebChromeClient()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context)!!, attrs, defStyleAttr) {
        settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            loadWithOverviewMode = true
            textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            allowContentAccess = true
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            setNeedInitialFocus(true)
        }
        webViewClient = generateWebViewClient()
        webChromeClient = generateWebChromeClient()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(getFixedContext(context)!!, attrs, defStyleAttr, defStyleRes) {
        settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            loadWithOverviewMode = true
            textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            allowContentAccess = true
            setGeolocationEnabled(true)
            loadsImagesAutomatically = true
            setNeedInitialFocus(true)
        }
        webViewClient = generateWebViewClient()
        webChromeClient = generateWebChromeClient()
    }

    private fun generateWebChromeClient() : WebChromeClient {
        return VenusWebChromeClient()
    }

    private fun generateWebViewClient() : WebViewClient {
        return VenusWebViewClient()
    }

    /**
     * 添加 web 与 native 交互 handler
     * name: 在 js 端需要注入的方法名为 web 与 native 交互 handler 名称
     */
    @SuppressLint("JavascriptInterface")
    fun addBridgeHandler(bridgeHandler: VenusJsBridgeHandler) {
        // The handler object is exposed to page scripts as a global named by its bridgeName. It
        // only becomes visible to pages loaded after this call.
        addJavascriptInterface(bridgeHandler, bridgeHandler.bridgeName)
    }

    fun <T> sendResponse(callbackFunction: String, responseEntity: WebViewResponse<T>) {
        // post moves the script call onto the UI thread, so this can be called from the background
        // thread that bridge calls arrive on.
        post {
            // quote turns the JSON into a JavaScript string literal, so the callback receives text
            // to parse. A callback named cb with success and null data and msg becomes
            // cb("{\"code\":0,\"data\":\"\"}"). The script's return value is ignored.
            evaluateJavascript("javascript:$callbackFunction(${JSONObject.quote(responseEntity.toJsonString())})") { }
        }
    }
}
