/*
 * Resends a LogMessage on a shared scheduled pool until it succeeds or runs out of attempts. add
 * schedules attempt 1; each attempt calls NettyProtoBufClient.sendMsg, and a failed result or a
 * thrown error schedules the next attempt through onSendError. Pending futures are keyed by
 * messageId, so a newer schedule for an id replaces the older one, and reset cancels them all.
 * executor is created inside INSTANCE's lazy initializer, so INSTANCE must be touched before
 * executor is read.
 */
package com.bralevex.library.netty.protobuf.manager

import com.bralevex.library.log.message3.LogMessage
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import com.bralevex.library.netty.protobuf.util.NamedThreadFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CacheManager private constructor() {
    private val map: ConcurrentHashMap<String, ScheduledFuture<*>> =
        ConcurrentHashMap<String, ScheduledFuture<*>>()

    private inner class ReSendRunnable(
        var message: LogMessage,
        var retryCount: Int,
        var msgSendCallback: NettyMsgSendCallback?
    ) : Runnable {
        override fun run() {
            reSend(message, retryCount, msgSendCallback)
        }

    }

    /**
     * Worked example: add starts with retryCount 1, failures reschedule with 2 and then 3, and
     * when attempt 3 fails, 3 < 3 is false, so the callback gets false with that error, after
     * three attempts in all.
     */
    private fun reSend(message: LogMessage, retryCount: Int, callback: NettyMsgSendCallback?) {
        try {
            NettyProtoBufClient.INSTANCE.sendMsg(message, false) {
                onResult { isSuccess, error ->
                    if (isSuccess) {
                        callback?.mResultAction?.invoke(isSuccess, null)
                    } else {
                        onSendError(message, retryCount, callback, error)
                    }
                }
            }
        } catch(error: OutOfMemoryError) {
            onSendError(message, retryCount, callback, error)
        } catch(error: Exception) {
            onSendError(message, retryCount, callback, error)
        } finally {
            // The entry is dropped once this attempt has run, whether sendMsg returned or threw.
            map.remove(message.messageId)
        }
    }

    private fun onSendError(message: LogMessage, retryCount: Int, callback: NettyMsgSendCallback?, error: Throwable?) {
        if (retryCount < RETRY_COUNTS) {
            retry(message, retryCount + 1, callback)
        } else {
            callback?.mResultAction?.invoke(false, error)
        }
    }

    fun retry(message: LogMessage, retryCount: Int, callback: NettyMsgSendCallback?) {
        if (map.containsKey(message.messageId)) {
            // cancel(true) may interrupt an attempt for the same id that is already running.
            map[message.messageId]?.cancel(true)
        }
        // MAX_TIME is read as milliseconds here, so each attempt waits 5 ms.
        map[message.messageId] = executor.schedule(ReSendRunnable(message, retryCount, callback), MAX_TIME, TimeUnit.MILLISECONDS)
    }

    fun add(message: LogMessage, callback: NettyMsgSendCallback?) {
        retry(message, 1, callback)
    }

    fun reset() {
        map.values.forEach {
            it.cancel(true)
        }
        map.clear()
    }

    companion object {
        lateinit var executor: ScheduledExecutorService
        /**
         * Pool size is twice the processor count, for example 8 threads on 4 cores.
         */
        internal val DEFAULT_MAX_CONCURRENT = Runtime.getRuntime().availableProcessors() * 2
        val INSTANCE: CacheManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            executor = Executors.newScheduledThreadPool(DEFAULT_MAX_CONCURRENT, NamedThreadFactory("CacheManager"))
            CacheManager()
        }
        private const val MAX_TIME = 5L
        private const val RETRY_COUNTS = 3
    }
}
