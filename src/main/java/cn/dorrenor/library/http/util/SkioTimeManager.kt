/*
 * Keeps one shared clock aligned to the server. After updateServerTime, getServerTime adds a
 * stored offset to elapsed realtime, so changes to the device wall clock do not move it. Before
 * any update it returns device time.
 */
package cn.dorrenor.library.http.util

import android.os.SystemClock
import kotlin.LazyThreadSafetyMode

class SkioTimeManager private constructor() {
    companion object {
        val INSTANCE: SkioTimeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SkioTimeManager()
        }
    }

    private var isServerTime: Boolean = false

    // Offset between the server clock and SystemClock.elapsedRealtime()
    private var diffTime: Long = 0

    fun getServerTime(): Long {
        return if (isServerTime) {
            diffTime + SystemClock.elapsedRealtime()
        } else {
            System.currentTimeMillis()
        }
    }

    internal fun updateServerTime(serverTime: Long) {
        // Example: serverTime 10000 at elapsedRealtime 4000 stores 6000; 1000 ms later
        // getServerTime returns 11000.
        diffTime = serverTime - SystemClock.elapsedRealtime()
        isServerTime = true
    }

}
