/*
 * Base holder for the activity, web view and bridge name that bridge subclasses share.
 */
package com.bralevex.library.webview.bridge

import android.app.Activity
import androidx.annotation.Keep
import com.bralevex.library.webview.view.VenusWebView

@Keep
open class VenusJsBridgeHandler constructor(
    var activity: Activity,
    var webView: VenusWebView,
    var bridgeName: String
) {

}
