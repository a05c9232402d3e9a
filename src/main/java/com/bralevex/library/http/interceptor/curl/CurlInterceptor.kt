/*
 * Builds the curl text from the method, every header, the body's content type and, when it can be
 * read again, the body itself, then logs it at debug level and passes the request on untouched.
 */
package com.bralevex.library.http.interceptor.curl

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Debug interceptor: logs each request as an equivalent curl command, then proceeds unchanged.
 */
class CurlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for (i in 0 until request.headers.size) {
            curl.append(" -H \"").append(request.headers.name(i)).append(": ")
                .append(request.headers.value(i)).append('"')
        }
        request.body?.let { body ->
            body.contentType()?.let { curl.append(" -H \"Content-Type: ").append(it).append('"') }
            // One-shot and duplex bodies are skipped because writing them here would consume what
            // the real call needs.
            if (!body.isOneShot() && !body.isDuplex()) {
                val buffer = Buffer()
                body.writeTo(buffer)
                curl.append(" -d '").append(buffer.readUtf8()).append('\'')
            }
        }
        curl.append(" \"").append(request.url).append('"')
        Log.d(TAG, curl.toString())
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "CurlInterceptor"
    }
}
