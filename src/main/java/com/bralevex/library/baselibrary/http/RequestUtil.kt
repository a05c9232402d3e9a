/*
 * Builds OkHttp request bodies from a string map or a JSONObject, always serialising to JSON text.
 * The map form goes through the JSONObject form.
 */
package com.bralevex.library.baselibrary.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestUtil {

    companion object {
        @JvmStatic
        val JSON : MediaType = "application/json;charset=UTF-8".toMediaType()

        @JvmStatic
        val  FORM = "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()

        @JvmStatic
        @JvmName("create")
        fun Map<String, String>.toRequestBody(mediaType: MediaType? = JSON) : RequestBody {
            val jsonObject = JSONObject()
            iterator().forEach {
                jsonObject.put(it.key, it.value)
            }
            return jsonObject.toRequestBody(mediaType)
        }

        @JvmStatic
        @JvmName("create")
        fun JSONObject.toRequestBody(mediaType: MediaType? = null): RequestBody {
            return toString().toRequestBody(mediaType)
        }
    }
}
