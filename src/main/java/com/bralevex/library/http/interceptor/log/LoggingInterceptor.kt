/*
 * An OkHttp interceptor that logs each request before it is sent, and each response afterwards
 * together with its elapsed milliseconds. All printing goes through Printer, which receives the
 * Builder so it can read the level, tags, log type and logger. When the level is NONE, the call
 * passes through with no logging and no timing.
 */
package com.bralevex.library.http.interceptor.log

import android.util.Log
import com.bralevex.library.http.interceptor.L
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {


    /**
     * Collects logging settings through chained setters. build() hands this same instance to the
     * interceptor.
     */
    class Builder {
        companion object {
            /**
             * This tag lives in the companion object, so it is shared by all Builders. Calling
             * tag() changes the fallback for every builder and every interceptor already built,
             * because getTag reads it on each call.
             */
            private var TAG = "SKIO"
        }

        var level: Level = Level.BASIC
            private set

        private var requestTag: String? = null
        private var responseTag: String? = null
        var type = Log.INFO
            private set
        var logger: L? = null
            private set

        // Falls back to the shared tag when no specific one is set.
        fun getTag(isRequest: Boolean): String {
            return if (isRequest) {
                if (requestTag.isNullOrEmpty()) TAG else requestTag!!
            } else {
                if (responseTag.isNullOrEmpty()) TAG else responseTag!!
            }
        }

        fun tag(tag: String): Builder {
            Builder.TAG = tag
            return this
        }

        fun request(tag: String?): Builder {
            requestTag = tag
            return this
        }

        fun response(tag: String?): Builder {
            responseTag = tag
            return this
        }

        fun logger(logger: L?): Builder {
            this.logger = logger
            return this
        }

        fun log(type: Int): Builder {
            this.type = type
            return this
        }


        fun setLevel(level: Level): Builder {
            this.level = level
            return this
        }

        /**
         * The interceptor keeps a reference to this builder, not a copy, so later setter calls on
         * the same builder change how it logs.
         */
        fun build(): LoggingInterceptor {
            return LoggingInterceptor(this)
        }

    }

    private fun printlnRequestLog(request: Request) {
        val requestBody = request.body
        val url = request.url.toUrl().toString()
        val method = request.method
        val headers = request.headers
        Printer.printJsonRequest(
            builder,
            requestBody,
            url,
            method,
            headers,
        )
    }

    private fun printlnResponseLog(tookMs: Long, response: Response, request: Request) {
        Printer.printJsonResponse(
            builder,
            tookMs,
            response.isSuccessful,
            response.headers,
            response,
            request.url.encodedPathSegments,
            response.message,
            request.url.toString()
        )
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (builder.level == Level.NONE) {
            return chain.proceed(request)
        }
        // The request is printed before timing starts, so the time spent printing is left out of
        // tookMs.
        printlnRequestLog(request)

        val requestDate = System.nanoTime()
        val response: Response
        response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Printer.printFailed(e)
            throw e
        }
        val responseDate = System.nanoTime()
        // The conversion truncates; for example, 1,500,900,000 ns becomes 1500 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(responseDate - requestDate)
        printlnResponseLog(tookMs, response, request)
        return response
    }

}
