/*
 * Builds the JSON text returned to page scripts: code 0 on success or -1 otherwise, the payload
 * under data, and msg.
 */
package com.bralevex.library.webview.response

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import org.json.JSONObject

@Keep
class WebViewResponse<T> {

    companion object {
        const val CODE = "code"
        const val MSG = "msg"
        const val DATA = "data"
    }

    var success: Boolean = false

    var msg: String? = null

    var data: T? = null


    fun toJsonString(): String {
        val jsonObject = JSONObject()
        jsonObject.put(CODE, if (success) 0 else -1) //code
        data.let {
            if (it is String) {
                jsonObject.put(DATA, it)
            } else {
                // Other payloads are Moshi-encoded. Object text like {"a":1} is nested. Arrays,
                // numbers or null data (encoded as "", which JSONObject rejects) fall into the
                // catch and are stored as strings.
                val dataJson = (if (it == null) null else Moshi.Builder().build().adapter(Any::class.java).toJson(data)) ?: ""
                try {
                    val tmpJson = JSONObject(dataJson)
                    jsonObject.put(DATA, tmpJson)
                } catch (e: Exception) {
                    jsonObject.put(DATA, dataJson)
                }
            }
        }
        jsonObject.put(MSG, msg)  // msg
        return jsonObject.toString()
    }
}
