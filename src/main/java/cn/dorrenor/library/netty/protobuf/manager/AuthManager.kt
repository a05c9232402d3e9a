/*
 * Watches for an auth reply. addWatch records the send time and arms a fresh single-shot Timer,
 * replacing any earlier one. If removeWatch is not called within MAX_TIME milliseconds, the timer
 * calls removeWatch(false), which tells the client onChanged(0). checkWatch is true only while a
 * watch is armed, and reset disarms the watch without notifying anyone.
 */
package cn.dorrenor.library.netty.protobuf.manager

import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient

import java.util.Timer
import java.util.TimerTask

class AuthManager {

    companion object {
        val INSTANCE by lazy { AuthManager() }

        const val MAX_TIME = 5000L
    }

    private var nettyProtoBufClient: NettyProtoBufClient? = null
    private var timer: Timer? = null

    private var sendAuthTime = 0L

    fun addWatch(nettyProtoBufClient: NettyProtoBufClient) {
        this.nettyProtoBufClient = nettyProtoBufClient
        sendAuthTime = System.currentTimeMillis()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timer = Timer()
        timer?.schedule(TimeoutTask(), MAX_TIME)
    }

    fun checkWatch(): Boolean {
        return sendAuthTime != 0L
    }

    /**
     * silent skips the onChanged(0) notice; the timeout path always passes false, so an expired
     * watch always notifies.
     */
    fun removeWatch(silent: Boolean) {
        sendAuthTime = 0
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (!silent) {
            nettyProtoBufClient?.onChanged(0)
        }
    }

    fun reset() {
        sendAuthTime = 0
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
