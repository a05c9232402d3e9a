/*
 * Watches for a heartbeat response. addWatch stamps the request time and arms a single-shot Timer,
 * replacing any earlier one. If removeWatch is not called within MAX_TIME milliseconds, the timer
 * calls removeWatch(false), which tells the client onChanged(0). needSendHeartbeat is true only
 * when no request is outstanding, so the caller can avoid sending a second request.
 */
package cn.dorrenor.library.netty.protobuf.manager

import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient

import java.util.Timer
import java.util.TimerTask

class HeartbeatManager {

    companion object {
        val INSTANCE by lazy { HeartbeatManager() }

        const val MAX_TIME = 5000L
    }

    private var nettyProtoBufClient: NettyProtoBufClient? = null
    private var timer: Timer? = null

    private var sendHeartbeatReqTime = 0L

    fun addWatch(nettyProtoBufClient: NettyProtoBufClient) {
        this.nettyProtoBufClient = nettyProtoBufClient
        sendHeartbeatReqTime = System.currentTimeMillis()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timer = Timer()
        timer?.schedule(TimeoutTask(), MAX_TIME)
    }

    fun needSendHeartbeat(): Boolean {
        return sendHeartbeatReqTime == 0L
    }

    /**
     * A zero time marks no request outstanding. silent skips the onChanged(0) notice, while a
     * timeout always notifies.
     */
    fun removeWatch(silent: Boolean) {
        sendHeartbeatReqTime = 0
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (!silent) {
            nettyProtoBufClient?.onChanged(0)
        }
    }

    /**
     * Unlike removeWatch, reset never notifies the client.
     */
    fun reset() {
        sendHeartbeatReqTime = 0
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    inner class TimeoutTask : TimerTask() {
        override fun run() {
            removeWatch(false)
        }
    }
}
