/*
 * Checks the business code of each response. The body is read to text and parsed as HttpResult;
 * codes 999, 998 and 111111 post an event on the default EventBus and then throw a
 * CodeFilterException. Any other code, or text that fails to parse, passes through with the body
 * rebuilt from the same text.
 */
package com.bralevex.library.log.interceptor

import com.dorrenor.module.basecommon.event.ModuleEvent
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.squareup.moshi.Types
import com.bralevex.library.baselibrary.http.HttpResult
import com.bralevex.library.log.LogUtil
import com.bralevex.library.util.json.MoshiFactory
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus

/**
 *
 * description: 判断业务code是否正确，如果失败，则抛出异常
 */
class ResultCodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainProceed = chain.proceed(chain.request())
        val body = chainProceed.body
        val mediaType = body?.contentType()
        // string() consumes the body, so a new body with the saved media type is built below; a
        // missing body becomes empty text.
        val content = body?.string()?:""
        val codeError = checkResultCode(content)
        if (codeError != null) {
            throw codeError
        }
        val body1 = content.toResponseBody(mediaType)
        return chainProceed.newBuilder().body(body1).build()
    }

    private fun checkResultCode(response: String?):com.dorrenor.module.basecommon.http.CodeFilterException? {
        try {
            val type = Types.newParameterizedType(HttpResult::class.java, Any::class.java)
            val adapter = MoshiFactory.build().adapter<HttpResult<Any>>(type)
            // Empty or non-JSON text makes parsing throw, which is logged below, and the response
            // passes through unchanged.
            val result=adapter.fromJson(response)
            when(result?.code){
                //需要提示
                999->{
                    // 999 and 998 both post TokenExpiredEvent and differ only in needTips: true
                    // here, false for 998.
                    postResultEvent(true,result.msg)
                    return com.dorrenor.module.basecommon.http.CodeFilterException(result.code!!,result.msg)
                }
                //不需要提示
                998->{
                    postResultEvent(false,result.msg)
                    return com.dorrenor.module.basecommon.http.CodeFilterException(result.code!!,result.msg)
                }
                111111->{
                    postLogoutEvent()//退登
                    return com.dorrenor.module.basecommon.http.CodeFilterException(result.code!!,result.msg)
                }
            }
        }catch (e:Exception){
            LogUtil.e(e)
        }
        return null
    }
    /*
* 发送事件
*/
    private fun postResultEvent(needTips:Boolean,msg:String?) {
        EventBus.getDefault().post(TokenExpiredEvent(needTips,msg))
    }
    /**
     * 退出登录
     */
    private fun postLogoutEvent() {
        EventBus.getDefault().post(ModuleEvent())
    }



}
