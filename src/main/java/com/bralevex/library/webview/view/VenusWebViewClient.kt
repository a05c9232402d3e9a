/*
 * Rejects pages with certificate errors and routes link navigations through SchemeManager's host
 * and scheme match.
 */
package com.bralevex.library.webview.view

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bralevex.library.webview.scheme.SchemeManager

internal class VenusWebViewClient : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true stops the WebView from loading the URL, because an external activity took
        // it.
        return SchemeManager.shouldOverrideUrlLoading(view, request.url)
    }
}
