/*
 * Holds a process-wide host and scheme. When a navigation matches either one, the URI is handed to
 * an installed app instead of the WebView.
 */
package com.bralevex.library.webview.scheme

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.annotation.Keep

@Keep
object SchemeManager {

    var host = ""

    var scheme = ""

    internal fun shouldOverrideUrlLoading(view: WebView, uri: Uri): Boolean {

        if (host == uri.host || scheme == uri.scheme) {
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val pm = view.context.packageManager
            // Only claims the navigation if some activity resolves it; otherwise the WebView loads
            // it itself.
            if (pm.queryIntentActivities(intent, 0).isNotEmpty()) {
                view.context.startActivity(intent)
                return true
            }
        }
        return false
    }


}
