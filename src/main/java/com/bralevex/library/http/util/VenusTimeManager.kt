/*
 * Stores the offset between a server timestamp and SystemClock.elapsedRealtime(), so getServerTime
 * follows server time even if the device clock changes. Until updateServerTime runs, it returns
 * System.currentTimeMillis().
 */
package com.bralevex.library.http.util

import android.os.SystemClock

class VenusTimeManager private constructor() {
    companion object {
        val INSTANCE: VenusTimeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VenusTimeManager() }
    }

    private var diffTime = 0L
    private var isServerTime = false

    internal fun updateServerTime(sTime: Long) {
        //时间同步开关
        diffTime = sTime - SystemClock.elapsedRealtime()
        isServerTime = true
    }

    fun getServerTime(): Long {
        // For example, server time 5000 at elapsed 1000 gives diffTime 4000, so at elapsed 1200
        // this returns 5200.
        val rTime = if (isServerTime) {
            //时间同步开关
            diffTime + SystemClock.elapsedRealtime()
        } else {
            System.currentTimeMillis()
        }

        return rTime
    }

}
