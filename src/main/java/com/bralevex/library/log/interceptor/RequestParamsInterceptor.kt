/*
 * Adds shared headers to each outgoing request and signs it: app and device fields from
 * ParamConfig, uid and token from the session, a server-time timestamp, then a sign built from the
 * request so far. intercept sends the rebuilt request down the chain.
 */
package com.bralevex.library.log.interceptor

import com.bralevex.library.baselibrary.config.ParamConfig
import cn.dorrenor.library.http.util.SkioHttpParamsUtil
import com.bralevex.library.http.util.VenusTimeManager
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.util.encry.HttpSignUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 *
 * description: 公共参数拦截器
 */
class RequestParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = addCommonParams(oldRequest)
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }

    private fun addCommonParams(oldRequest: Request): Request.Builder {
        val requestBuilder = oldRequest.newBuilder()

        // header() replaces any existing value of the same name, so these override what the caller
        // set.
        requestBuilder.header("appId", ParamConfig.appId)
        requestBuilder.header("brandNo", ParamConfig.brandNo)
        requestBuilder.header("appBuild", ParamConfig.versionCode.toString())
        requestBuilder.header("appVersion", ParamConfig.versionName)
        requestBuilder.header("deviceId", ParamConfig.deviceId)
        requestBuilder.header("phoneType", ParamConfig.phoneType)
        requestBuilder.header("phoneRelease", ParamConfig.phoneRelease)
        requestBuilder.header("phoneBrand", ParamConfig.brand)
        requestBuilder.header("phoneModel", ParamConfig.model)


        DriverSession.instance.getUser2().apply {
            // An empty uid or token means the header is left out, not sent empty.
            if (uid.isNotEmpty()) {
                requestBuilder.header("uid", uid)
            }
            if (token.isNotEmpty()) {
                requestBuilder.header("token", token)
            }
        }



        requestBuilder.header("timestamp", VenusTimeManager.INSTANCE.getServerTime().toString())

        // The map comes from an interim build holding the timestamp and every header above but no
        // sign header yet, so sign must stay the last header set.
        val map = SkioHttpParamsUtil.requestParamsToMap(requestBuilder.build())

        val sign = HttpSignUtil.getSign(map)

        requestBuilder.header("sign", sign)

        return requestBuilder
    }

}
