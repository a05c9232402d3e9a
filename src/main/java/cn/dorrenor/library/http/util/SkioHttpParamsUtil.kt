/*
 * Flattens an OkHttp Request into one string map. The headers are read first and become the
 * destination map. Then either the body or, only when the body is empty, the URL query is merged
 * in. Each source is parsed as a JSON object or as form-style key=value pairs. Later writes
 * overwrite earlier ones, so a body parameter with the same name as a header replaces the header's
 * value.
 */
package cn.dorrenor.library.http.util

import android.text.TextUtils
import android.util.ArrayMap
import java.io.IOException
import java.net.URLDecoder
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求参数工具类
 */
class SkioHttpParamsUtil {

    companion object{

        /**
         * 请求参数转成Map
         */
        fun requestParamsToMap(request: Request): MutableMap<String, String> {
            val requestBody = bodyToString(request.body)
            val requestQuery = queryToString(request.url)
            // The header map is the map that the body or query entries are written into and
            // returned.
            val requestHeader = paramsFromHeaders(request)
            return bodyParamsToMap(requestHeader, requestQuery, requestBody)
        }

        private fun bodyParamsToMap(
            distMap: MutableMap<String, String>,
            requestQuery: String,
            requestBody: String
        ): MutableMap<String, String> {
            // The body wins: for a POST to ?a=1 with body b=2, the result holds the headers plus b
            // only, and a is never read.
            if (!TextUtils.isEmpty(requestBody)) {
                return if (isJson(requestBody)) {
                    setupJsonParams(distMap, requestBody)
                } else {
                    setupStringParams(distMap, requestBody)
                }
            }
            if (!TextUtils.isEmpty(requestQuery)) {
                return if (isJson(requestQuery)) {
                    setupJsonParams(distMap, requestQuery)
                } else {
                    setupStringParams(distMap, requestQuery)
                }
            }
            return distMap
        }

        /**
         * 把请求参数字符串转为map
         */
        private fun setupStringParams(
            distMap: MutableMap<String, String>,
            paramStr: String
        ): MutableMap<String, String> {
            if (!TextUtils.isEmpty(paramStr)) { //拆分“&”和“=”
                // Example "a=1&b=&c" gives a→"1", b→"" and c→""; trailing empty pieces from a
                // final "&" are dropped.
                for (param in paramStr.split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                    val paramArray =
                        param.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (paramArray.isEmpty()) continue
                    val value = if (paramArray.size == 2) paramArray[1] else ""
                    val key = paramArray[0]
                    // "+" becomes a space and %XX escapes are decoded; a malformed escape throws
                    // IllegalArgumentException, which is not caught here.
                    val valueStr = URLDecoder.decode(value, "UTF-8")
                    distMap[key] = valueStr
                }
            }
            return distMap
        }

        /**
         * 请求参数为json,把请求参数字符串转为map
         */
        private fun setupJsonParams(
            distMap: MutableMap<String, String>,
            jsonBodyStr: String
        ): MutableMap<String, String> {
            // A top-level JSON array passes isJson but fails this parse, so it leaves the map
            // unchanged.
            val json = try {
                JSONObject(jsonBodyStr)
            } catch (e: JSONException) {
                return distMap
            }
            val iterator = json.keys()
            var value: String
            var name: String
            while (iterator.hasNext()) {
                name = iterator.next()
                // optString turns numbers and nested objects into text; JSON values are not
                // URL-encoded, so they are taken as they are.
                value = json.optString(name)
                distMap[name] = value
            }
            return distMap
        }

        /**
         * 功能描述：把请求头转为map
         */
        private fun paramsFromHeaders(request: Request): MutableMap<String, String> {
            // For repeated header names, headerMap[name] yields the last value, so only one value
            // per name is kept.
            val distHeaderMap: MutableMap<String, String> = ArrayMap()
            val headerMap = request.headers
            if (headerMap.size > 0) {
                for (name in headerMap.names()) {
                    val value = headerMap[name]
                    if (value != null) {
                        distHeaderMap[name] = value
                    }
                }
            }
            return distHeaderMap
        }

        /**
         * 功能描述：获取URL?参数#前的查询参数
         */
        private fun queryToString(url: HttpUrl): String {
            // A URL with no "?" has a null query, which becomes an empty string so the caller's
            // emptiness check skips it.
            return url.query ?: ""
        }

        /**
         * 功能描述：读取请求体内容
         */
        private fun bodyToString(requestBody: RequestBody?): String {
            // An IOException while writing the body gives an empty string, which makes the caller
            // fall back to the query.
            return try {
                if (requestBody == null) {
                    ""
                } else {
                    Buffer().use {
                        requestBody.writeTo(it)
                        it.readUtf8() ?: ""
                    }
                }
            } catch (e: IOException) {
                ""
            }
        }

        /**
         * 功能描述：检查传入的参数是否为json格式
         */
        private fun isJson(strJson: String): Boolean {
            // Tries an object first, then an array; only text that neither parser accepts counts
            // as form data.
            try {
                JSONObject(strJson)
                return true
            } catch (e: JSONException) {
            }
            try {
                JSONArray(strJson)
                return true
            } catch (e: JSONException) {
            }
            return false
        }

    }

}
