/*
 * Watches a single pending auth response. addWatch stores the client and the send time, then
 * starts a one-shot 5000 ms timer. A response should call removeWatch(true); if the timer fires
 * first it calls removeWatch(false), which logs the wait and reports onChanged(0) to the stored
 * client. checkWatch is true while a watch is pending, marked by a non-zero send time.
 */
package com.bralevex.library.netty.protobuf.manager

import com.bralevex.library.log.LogUtil
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import java.util.Timer
import java.util.TimerTask

class AuthManager private constructor() {
    private var sendAuthTime = 0L
    private var timer: Timer? = null
    private var nettyProtoBufClient: NettyProtoBufClient? = null

    fun addWatch(nettyProtoBufClient: NettyProtoBufClient) {
        this.nettyProtoBufClient = nettyProtoBufClient
        this.sendAuthTime = System.currentTimeMillis()
        // Any earlier timer is cancelled, so a repeated auth times out from the latest send only.
        timer?.let { it.cancel(); timer = null }
        timer = Timer()
        timer?.schedule(TimeoutTask(), MAX_TIME)
    }

    fun checkWatch(): Boolean {
        return sendAuthTime != 0L
    }

    fun removeWatch(responded: Boolean) {
        val time = System.currentTimeMillis()
        val costTime = time - sendAuthTime
        sendAuthTime = 0L
        timer?.let { it.cancel(); timer = null }
        if (!responded) {
            LogUtil.i("auth response not received after $costTime ms")
            // no auth response within the timeout: report state 0 to the client
            nettyProtoBufClient?.onChanged(0)
        }
    }

    /**
     * Clears the watch without notifying the client, unlike the timeout path.
     */
    fun reset() {
        sendAuthTime = 0
        timer?.let { it.cancel(); timer = null }
    }

    private inner class TimeoutTask : TimerTask() {
        override fun run() {
            removeWatch(false)
        }
    }

    companion object {
        val INSTANCE: AuthManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AuthManager()
        }
        private const val MAX_TIME = 5000L
    }
}
