/*
 * Routes a named call to a public method of this bridge's runtime class by reflection. The
 * overload is chosen by whether the params JSON object has any keys. Any failure is printed and
 * swallowed, including unparsable params, a missing method or an exception thrown inside the
 * target.
 */
package com.bralevex.library.webview.bridge

import android.app.Activity
import com.bralevex.library.webview.view.VenusWebView
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Dispatches named calls by reflection onto this bridge's own public methods of that name.
 */
open class BaseWebJsBridge(
    activity: Activity,
    webView: VenusWebView,
    bridgeName: String
) : VenusJsBridgeHandler(activity, webView, bridgeName) {

    fun exeCallHandler(name: String, params: String) {
        try {
            val hostClazz =
                javaClass
            var method: Method? = null
            // With params such as {"a":1}, name(String) is invoked with the raw params; with {}
            // the no-argument name() is called instead.
            if (JSONObject(params).keys().hasNext()) {
                method =
                    hostClazz.getMethod(name, String::class.java)
                method?.invoke(this, params)
            } else {
                method = hostClazz.getMethod(name)
                method?.invoke(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exeCallHandler(name: String, params: String?, value: String?) {
        try {
            val hostClazz =
                javaClass
            var method: Method? = null
            // Non-empty params call name(params, value); empty params drop params and call
            // name(value).
            if (JSONObject(params).keys().hasNext()) {
                method =
                    hostClazz.getMethod(name, String::class.java, String::class.java)
                method?.invoke(this, params, value)
            } else {
                method = hostClazz.getMethod(name, String::class.java)
                method?.invoke(this, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
