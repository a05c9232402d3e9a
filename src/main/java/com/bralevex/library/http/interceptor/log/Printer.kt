/*
 * Formats one log message per request and one per response: a first line with arrow, method or
 * code and URL, plus the elapsed time for responses, then headers from HEADERS up and the body at
 * BODY. Both paths end in print, which picks the logger or logcat; printFailed goes straight to
 * logcat.
 */
package com.bralevex.library.http.interceptor.log

import android.util.Log
import com.bralevex.library.http.interceptor.L
import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Writes what [LoggingInterceptor] sees: to the builder's logger when one is set, otherwise to
 * logcat with the builder's tag and priority. The level decides how much is written.
 */
internal object Printer {
    private const val MAX_BODY = 1024L * 1024L

    fun printJsonRequest(
        builder: LoggingInterceptor.Builder,
        body: RequestBody?,
        url: String,
        method: String,
        headers: Headers
    ) {
        val sb = StringBuilder("--> ").append(method).append(' ').append(url)
        if (builder.level >= Level.HEADERS && headers.size > 0) {
            sb.append('\n').append(headers.toString().trimEnd())
        }
        // One-shot and duplex bodies are never read here, since writing them to the buffer would
        // use them up before the request is sent.
        if (builder.level >= Level.BODY && body != null && !body.isOneShot() && !body.isDuplex()) {
            val buffer = Buffer()
            body.writeTo(buffer)
            sb.append('\n').append(buffer.readUtf8())
        }
        print(builder, true, sb.toString())
    }

    fun printJsonResponse(
        builder: LoggingInterceptor.Builder,
        tookMs: Long,
        isSuccessful: Boolean,
        headers: Headers,
        response: Response,
        segments: List<String>,
        message: String,
        url: String
    ) {
        val sb = StringBuilder("<-- ").append(response.code).append(' ').append(message)
            .append(' ').append(url).append(" (").append(tookMs).append("ms)")
        if (!isSuccessful) {
            // The path segments are joined with '/', e.g. [api, v1, user] gives api/v1/user.
            sb.append(" failed, path=").append(segments.joinToString("/"))
        }
        if (builder.level >= Level.HEADERS && headers.size > 0) {
            sb.append('\n').append(headers.toString().trimEnd())
        }
        if (builder.level >= Level.BODY) {
            // peekBody copies at most MAX_BODY (1 MiB) without consuming the response, so the
            // caller can still read the whole body.
            sb.append('\n').append(response.peekBody(MAX_BODY).string())
        }
        print(builder, false, sb.toString())
    }

    fun printFailed(e: Exception) {
        Log.e(L.TAG, "<-- HTTP FAILED: $e")
    }

    private fun print(builder: LoggingInterceptor.Builder, isRequest: Boolean, msg: String) {
        val logger = builder.logger
        if (logger != null) {
            logger.log(msg)
        } else {
            Log.println(builder.type, builder.getTag(isRequest), msg)
        }
    }
}
