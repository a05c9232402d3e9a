/*
 * Turns a string map or a JSONObject into an OkHttp RequestBody holding the object's JSON text.
 * Both extensions carry @JvmName("create"), so Java sees them as static create overloads told
 * apart by the receiver type.
 */
package cn.dorrenor.library.http.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SkioHttpRequestUtil {

    companion object{

        @JvmStatic
        val JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()

        @JvmStatic
        @JvmName("create")
        fun Map<String,String>.toRequestBody(mediaType: MediaType? = JSON): RequestBody {
            val jsonObject = JSONObject()
            forEach { map ->
                jsonObject.put(map.key, map.value)
            }
            // The receiver is a JSONObject, so this resolves to the extension below, with
            // mediaType passed on.
            return jsonObject.toRequestBody(mediaType)
        }

        @JvmStatic
        @JvmName("create")
        fun JSONObject.toRequestBody(mediaType: MediaType? = null): RequestBody =
            toString().toRequestBody(mediaType)

    }

}
