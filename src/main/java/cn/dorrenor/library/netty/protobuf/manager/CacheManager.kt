/*
 * Resends a LogMessage on a delay, keyed by messageId. add arms a TimeoutTimer with attempt 1.
 * After MAX_TIME milliseconds it calls reSend, which sends on a new thread and drops the map
 * entry. A failed send calls retry with the count plus one until the count reaches RETRY_COUNTS.
 * For example, attempts 1 and 2 fail and are retried, and a failure at 3 passes its error to the
 * callback. So at most three resends happen, each about MAX_TIME apart.
 */
package cn.dorrenor.library.netty.protobuf.manager

import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient
import com.bralevex.library.log.message3.LogMessage

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class CacheManager {

    companion object {
        val INSTANCE by lazy { CacheManager() }

        const val MAX_TIME = 5000L
        const val RETRY_COUNTS = 3
    }

    val map = ConcurrentHashMap<String, TimeoutTimer>()

    private fun reSend(message: LogMessage, retryCount: Int, msgSendCallback: NettyMsgSendCallback?) {
        Thread(Runnable {
            NettyProtoBufClient.INSTANCE.sendMsg(message, false) {
                onResult { success, e ->
                    if (success) {
                        msgSendCallback?.mResultAction?.invoke(success, null)
                    } else {
                        // schedule another attempt until the retry limit is reached
                        if (retryCount < RETRY_COUNTS) {
                            retry(message, retryCount + 1, msgSendCallback)
                        } else {
                            msgSendCallback?.mResultAction?.invoke(success, e)
                        }
                    }
                }
            }
        }).start()
        // The entry is removed as soon as the sending thread starts, without waiting for the
        // result. A failure then adds a fresh entry through retry.
        map.remove(message.messageId)
    }

    inner class TimeoutTask(var message: LogMessage, var retryCount: Int, var msgSendCallback: NettyMsgSendCallback?) : TimerTask() {
        override fun run() {
            reSend(message, retryCount, msgSendCallback)
        }
    }

    inner class TimeoutTimer(message: LogMessage, retryCount: Int, callback: NettyMsgSendCallback?) : Timer() {

        var timeoutTask = TimeoutTask(message, retryCount, callback)

        init {
            schedule(timeoutTask, MAX_TIME)
        }

        override fun cancel() {
            timeoutTask.cancel()
            super.cancel()
        }
    }

    /**
     * Any timer still armed for this id is cancelled, so one message never has two resend timers.
     */
    private fun retry(message: LogMessage, retryCount: Int, msgSendCallback: NettyMsgSendCallback?) {
        if (map.containsKey(message.messageId)) {
            map[message.messageId]?.cancel()
        }
        map[message.messageId] = TimeoutTimer(message, retryCount, msgSendCallback)
    }

    /**
     * Calling add again for the same id restarts the schedule at attempt 1 and drops the earlier
     * callback.
     */
    fun add(message: LogMessage, callback: NettyMsgSendCallback?) {
        if (map.containsKey(message.messageId)) {
            map[message.messageId]?.cancel()
        }
        map[message.messageId] = TimeoutTimer(message, 1, callback)
    }

    /**
     * Cancels only the armed timers. A resend thread already running can still call retry
     * afterwards and re-add its entry.
     */
    fun reset() {
        map.values.forEach {
            it.cancel()
        }
        map.clear()
    }
}
