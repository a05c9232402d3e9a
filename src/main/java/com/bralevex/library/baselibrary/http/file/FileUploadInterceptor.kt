/*
 * Adds the cached user's token as a "token" header to every request passing through this OkHttp
 * interceptor, and leaves the request unchanged when the token is empty.
 */
package com.bralevex.library.baselibrary.http.file

import com.dorrenor.module.basecommon.cache.CacheModel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FileUploadInterceptor:Interceptor {
    private fun addCommonParamsAndSign(origin: Request): Request.Builder {
        // newBuilder keeps the original URL, method, headers and body, so the token header is the
        // only change.
        val builder = origin.newBuilder()
        CacheModel.instance.user.let {
            if(it.token.isNotEmpty())
               // addHeader appends rather than replaces, so any "token" header already on the
               // request stays.
               builder.addHeader("token", it.token)
            }
        return builder
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addCommonParamsAndSign(chain.request()).build())
    }
}
