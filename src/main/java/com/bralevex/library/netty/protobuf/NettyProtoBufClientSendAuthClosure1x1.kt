/*
 * Logs how an auth message's send turned out: invoking the closure with a NettyMsgSendCallback
 * hands onResult a handler that logs success together with the message, or failure together with
 * the error.
 */
package com.bralevex.library.netty.protobuf

import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback

internal class NettyProtoBufClientSendAuthClosure1x1(private val msg: LogMessage) : Function1<NettyMsgSendCallback, Unit> {

    override fun invoke(callback: NettyMsgSendCallback) {
        callback.onResult(AuthResultHandler())
    }

    /**
     * Inner, so the log line can read msg from the enclosing closure.
     */
    internal inner class AuthResultHandler : Function2<Boolean, Throwable?, Unit> {
        override fun invoke(success: Boolean, e: Throwable?) {
            if (success)
                LogUtil.i("sendAuth success : $msg")
            else
                LogUtil.i("sendAuth fail : $e")

        }
    }
}
