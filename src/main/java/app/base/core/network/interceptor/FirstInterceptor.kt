/*
 * Adds the same set of headers to every outgoing request and then signs it. The app and device
 * headers come from ParamConfig, uid and token come from the cached user, and the timestamp is the
 * server time from VenusTimeManager. paramsOf then reads a built copy of the request into one map
 * sorted by name. That map holds the headers, the query parameters and the fields of a form or
 * JSON-object body. HttpSignUtil turns the map into the sign header. The sign must be computed
 * last, because it only covers what the builder already holds at that point.
 */
package app.base.core.network.interceptor

import com.bralevex.library.baselibrary.config.ParamConfig
import com.bralevex.library.http.util.VenusTimeManager
import com.bralevex.library.util.encry.HttpSignUtil
import com.dorrenor.module.basecommon.cache.CacheModel
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * 公共参数拦截器：给每个请求加上设备、版本、登录信息和时间戳请求头，最后按全部参数签名（sign）。
 */
class FirstInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("appId", ParamConfig.appId)
        builder.header("brandNo", ParamConfig.brandNo)
        builder.header("appBuild", ParamConfig.versionCode.toString())
        builder.header("appVersion", ParamConfig.versionName)
        builder.header("deviceId", ParamConfig.deviceId)
        builder.header("phoneType", ParamConfig.phoneType)
        builder.header("phoneRelease", ParamConfig.phoneRelease)
        builder.header("phoneBrand", ParamConfig.brand)
        builder.header("phoneModel", ParamConfig.model)
        // A logged-out request carries neither uid nor token.
        CacheModel.instance.user.apply {
            if (uid.isNotEmpty()) {
                builder.header("uid", uid)
            }
            if (token.isNotEmpty()) {
                builder.header("token", token)
            }
        }
        // The timestamp is set before the sign is computed, so it is one of the signed values.
        builder.header("timestamp", VenusTimeManager.INSTANCE.getServerTime().toString())
        // The sign covers every header set above plus the query or body parameters.
        builder.header("sign", HttpSignUtil.getSign(paramsOf(builder.build())))
        // The request is built again here, so the request sent on carries the sign header that was
        // added after paramsOf read its copy.
        return chain.proceed(builder.build())
    }

    private fun paramsOf(request: Request): Map<String, String> {
        // The map is sorted by key in natural string order, so uppercase names come before
        // lowercase ones. A later source overwrites an earlier one with the same name: a query
        // parameter replaces a header, and a body field replaces both.
        val params = sortedMapOf<String, String>()
        // A header with several values keeps only the value that request.header returns for it.
        request.headers.names().forEach { name -> request.header(name)?.let { params[name] = it } }
        val url = request.url
        // Only one value is kept for a repeated query name, and a name without a value is stored
        // as an empty string.
        url.queryParameterNames.forEach { name -> params[name] = url.queryParameter(name) ?: "" }
        val body = request.body
        if (body is FormBody) {
            for (i in 0 until body.size) {
                params[body.name(i)] = body.value(i)
            }
        } else if (body != null && body.contentType()?.subtype == "json") {
            val buffer = Buffer()
            body.writeTo(buffer)
            val text = buffer.readUtf8()
            if (text.startsWith("{")) {
                val json = JSONObject(text)
                json.keys().forEach { key -> params[key] = json.optString(key) }
            }
        }
        return params
    }
}
