/*
 * Starts VenusWebViewActivity with the URL, an optional title and colors, packed as intent extras
 * under the names that activity reads.
 */
package com.bralevex.library.webview

import android.app.Activity
import android.content.Intent

import androidx.annotation.Keep

@Keep
object VenusWebViewHelper {

    fun start(
        activity: Activity,
        url: String,
        title: String? = null,
        toolbarColor: Int? = 0xff000000.toInt(),
        navigationBarColor: Int? = 0xffffffff.toInt(),
        titleColor: Int? = 0xffffffff.toInt(),
        menuColor: Int? = 0xffffffff.toInt()
    ) {
        val intent = Intent(activity, VenusWebViewActivity::class.java)
        // A null title or color is stored as a null extra, so the activity falls back to its own
        // default for that value.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("toolbarColor", toolbarColor)
        intent.putExtra("navigationBarColor", navigationBarColor)
        intent.putExtra("titleColor", titleColor)
        intent.putExtra("menuColor", menuColor)
        activity.startActivity(intent)
    }
}
