/*
 * Watches a single pending heartbeat response in the same way auth is watched. addWatch records
 * the send time and starts a 5000 ms timer. removeWatch(true) clears the watch on a reply; the
 * timer's removeWatch(false) also logs the wait and reports onChanged(0). needSendHeartbeat is
 * true only while no heartbeat is awaiting a reply.
 */
package com.bralevex.library.netty.protobuf.manager

import com.bralevex.library.log.LogUtil
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import java.util.Timer
import java.util.TimerTask

class HeartbeatManager private constructor() {
    private var sendHeartbeatReqTime = 0L
    private var timer: Timer? = null
    private var nettyProtoBufClient: NettyProtoBufClient? = null

    fun addWatch(nettyProtoBufClient: NettyProtoBufClient) {
        this.nettyProtoBufClient = nettyProtoBufClient
        this.sendHeartbeatReqTime = System.currentTimeMillis()
        // The previous timer is cancelled so that only the latest heartbeat can time out.
        timer?.let { it.cancel(); timer = null }
        timer = Timer()
        timer?.schedule(TimeoutTask(), MAX_TIME)
    }

    fun needSendHeartbeat(): Boolean {
        return sendHeartbeatReqTime == 0L
    }

    fun removeWatch(responded: Boolean) {
        val time = System.currentTimeMillis()
        val costTime = time - sendHeartbeatReqTime
        // Zeroing the time makes needSendHeartbeat true again.
        sendHeartbeatReqTime = 0L
        timer?.let { it.cancel(); timer = null }
        if (!responded) {
            LogUtil.i("heartbeat response not received after $costTime ms")
            // no heartbeat response within the timeout: report state 0 to the client
            nettyProtoBufClient?.onChanged(0)
        }
    }

    /**
     * Clears the watch without calling onChanged, so no timeout is reported.
     */
    fun reset() {
        sendHeartbeatReqTime = 0
        timer?.let { it.cancel(); timer = null }
    }

    private inner class TimeoutTask : TimerTask() {
        override fun run() {
            removeWatch(false)
        }
    }

    companion object {
        val INSTANCE: HeartbeatManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HeartbeatManager()
        }
        private const val MAX_TIME = 5000L
    }
}
