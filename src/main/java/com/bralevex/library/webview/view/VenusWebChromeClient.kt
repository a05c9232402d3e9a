package com.bralevex.library.webview.view

import android.webkit.WebChromeClient

/**
 * VenusWebView 默认的 WebChromeClient，页面可按需替换
 */
internal class VenusWebChromeClient : WebChromeClient()
