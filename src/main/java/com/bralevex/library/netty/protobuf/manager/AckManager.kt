/*
 * Tracks pending acknowledgements by message id, firing each waiting callback once with success or
 * a NettyAckException. add stores the callback together with its own timer that fires after
 * MAX_TIME. Whichever comes first, receivedAck or the timer's timeout, goes through checkAck,
 * which calls the callback and cancels the timer. The map is shared between caller threads and
 * timer threads. reset cancels every timer and empties the map.
 */
package com.bralevex.library.netty.protobuf.manager

import com.bralevex.library.log.LogUtil
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.exception.NettyAckException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class AckManager private constructor() {
    private val map: ConcurrentHashMap<String, Pair<NettyMsgSendCallback, TimeoutTimer>> =
        ConcurrentHashMap<String, Pair<NettyMsgSendCallback, TimeoutTimer>>()

    /**
     * Only ids still in the map are reported, so an ack that arrives after its timeout, or a
     * second ack for the same id, finds nothing and is ignored.
     */
    private fun checkAck(id: String, success: Boolean) {
        if (map.containsKey(id)) {
            map[id]?.first?.let { sendResult(success, it) }
            map.remove(id)?.second?.cancel()
        }
    }

    private fun sendResult(success: Boolean, callback: NettyMsgSendCallback) {
        if (success) callback.mResultAction?.invoke(true, null) else callback.mResultAction?.invoke(false, NettyAckException())
    }

    private fun timeout(id: String) {
        LogUtil.i("ack timeout : $id")
        checkAck(id, false)
    }

    /**
     * A null callback tracks nothing, so no timer is started either.
     */
    fun add(id: String, callback: NettyMsgSendCallback?) {
        if (callback != null) {
            // Re-adding an id cancels the old timer first; the earlier callback is then replaced
            // without ever being called.
            map[id]?.second?.cancel()
            map[id] = Pair(callback, TimeoutTimer(id))
        }
    }

    fun receivedAck(id: String) {
        checkAck(id, true)
    }

    fun reset() {
        map.values.forEach {
            it.second.cancel()
        }
        map.clear()
    }

    /**
     * Each entry runs its own Timer thread, and cancel stops both the task and that thread.
     */
    private inner class TimeoutTimer(id: String) : Timer() {
        var timeoutTask = TimeoutTask(id)

        init {
            this.schedule(timeoutTask, MAX_TIME)
        }

        override fun cancel() {
            timeoutTask.cancel()
            super.cancel()
        }
    }

    private inner class TimeoutTask(var id: String) : TimerTask() {
        override fun run() {
            timeout(id)
        }
    }

    companion object {
        val INSTANCE: AckManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AckManager()
        }
        private const val MAX_TIME = 5000L
    }
}
