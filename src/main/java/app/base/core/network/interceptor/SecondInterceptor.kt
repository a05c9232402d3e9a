/*
 * Watches every response for login-expired codes. The call proceeds first, then the whole body is
 * read as text and parsed as a JSON object. Code 999 posts TokenExpiredEvent(true, msg) on the
 * default EventBus, and code 998 posts it with false. A body that is not JSON, or any other code,
 * posts nothing. The caller always gets a response whose body is rebuilt from the same text.
 */
package app.base.core.network.interceptor

import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 业务code检查：登录失效（999 需要提示，998 不提示）时通知应用退出登录，响应照常交给调用方。
 */
class SecondInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val mediaType = body.contentType()
        // The body can be read only once, so it is rebuilt from the text afterwards.
        val content = body.string()
        val json = try {
            JSONObject(content)
        } catch (e: Exception) {
            null
        }
        // A missing "code" gives 0 from optInt, and a body that failed to parse makes this null,
        // so neither case matches a branch.
        when (json?.optInt("code")) {
            999 -> EventBus.getDefault().post(TokenExpiredEvent(true, json.optString("msg")))
            998 -> EventBus.getDefault().post(TokenExpiredEvent(false, json.optString("msg")))
        }
        return response.newBuilder().body(content.toResponseBody(mediaType)).build()
    }
}
