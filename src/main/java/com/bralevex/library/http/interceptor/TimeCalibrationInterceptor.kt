/*
 * An OkHttp interceptor that times each call and passes the response's Date header to
 * VenusTimeManager as the server time. It only does this when the call is faster than any
 * calibration accepted so far, so lower network delay gives a more precise time.
 */
package com.bralevex.library.http.interceptor

import com.bralevex.library.http.util.VenusTimeManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

// Takes the server time from the Date header of the fastest response seen so far.
class TimeCalibrationInterceptor : Interceptor {

    /**
     * Holds the round trip, in nanoseconds, of the call that last updated the server time. It
     * starts at MAX_VALUE so the first response with a Date header always wins.
     */
    private var miniResponseTime = Long.MAX_VALUE

    private fun calibration(responseTime: Long, headers: Headers?) {
        if (headers == null) {
            return
        }
        // The comparison is strict. For example, if the best is 80 ms, a later 120 ms response is
        // ignored and a 50 ms one replaces it. If the Date header is missing or cannot be parsed,
        // both the time and the best stay as they were.
        if (responseTime >= miniResponseTime) {
            return
        }
        val date = headers.getDate("Date")
        date?.let {
            VenusTimeManager.INSTANCE.updateServerTime(it.time)
            miniResponseTime = responseTime
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestTime = System.nanoTime()
        val response = chain.proceed(request)
        // The measured time covers chain.proceed, so it includes any interceptors that run after
        // this one.
        val responseTime = System.nanoTime() - requestTime
        calibration(responseTime, response.headers)
        return response
    }

}
