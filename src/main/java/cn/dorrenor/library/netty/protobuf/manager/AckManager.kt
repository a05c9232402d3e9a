/*
 * Tracks pending acknowledgements by message id, each stored with its callback and its own
 * TimeoutTimer. An entry is settled either by receivedAck, which reports success, or by its timer
 * firing after MAX_TIME milliseconds, which reports failure with NettyAckException. Both paths go
 * through checkAck, which invokes the callback and then removes the entry and cancels its timer.
 * The map is shared between caller threads and the timer threads.
 */
package cn.dorrenor.library.netty.protobuf.manager

import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.exception.NettyAckException
import com.bralevex.library.log.LogUtil

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class AckManager {

    companion object {
        val INSTANCE by lazy { AckManager() }

        const val MAX_TIME = 5000L
    }

    val map = ConcurrentHashMap<String, Pair<NettyMsgSendCallback?, TimeoutTimer>>()

    private fun checkAck(id: String, success: Boolean) {
        if (map.containsKey(id)) {
            map[id]?.first?.apply {
                sendResult(success, this)
            }
            // Each java.util.Timer runs its own background thread, so cancelling here also ends
            // that thread once the entry is settled.
            map.remove(id)?.second?.cancel()
        }
    }

    private fun sendResult(success: Boolean, callback: NettyMsgSendCallback) {
        if (success) {
            callback.mResultAction?.invoke(true, null)
        } else {
            callback.mResultAction?.invoke(false, NettyAckException())
        }
    }

    private fun timeout(id: String) {
        LogUtil.i("ack timeout : $id")
        checkAck(id, false)
    }

    /**
     * A null callback registers nothing, so a later receivedAck or timeout for that id finds no
     * entry and does nothing.
     */
    fun add(id: String, callback: NettyMsgSendCallback?) {
        if (callback != null) {
            // Re-adding an id cancels the earlier timer first, so only the newest callback and
            // deadline stay live.
            if (map.containsKey(id)) {
                map[id]?.second?.cancel()
            }
            map[id] = Pair(callback, TimeoutTimer(id))
        }
    }

    fun receivedAck(id: String) {
        checkAck(id, true)
    }

    /**
     * Cancels every pending timer without calling any callback, so outstanding senders never hear
     * a result.
     */
    fun reset() {
        map.values.forEach {
            it.second.cancel()
        }
        map.clear()
    }

    inner class TimeoutTask(var id: String) : TimerTask() {
        override fun run() {
            timeout(id)
        }
    }

    inner class TimeoutTimer(id: String) : Timer() {
        var timeoutTask = TimeoutTask(id)
        init {
            schedule(timeoutTask, MAX_TIME)
        }

        /**
         * Cancels the scheduled task as well as the timer thread.
         */
        override fun cancel() {
            timeoutTask.cancel()
            super.cancel()
        }
    }
}
