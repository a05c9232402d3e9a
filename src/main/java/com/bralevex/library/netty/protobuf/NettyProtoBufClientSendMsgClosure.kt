/*
 * Writes one LogMessage on the client's channel and routes the outcome. It builds a send callback
 * and registers messages that expect an ack with AckManager. It then either attaches a
 * SendMsgListener to the write or, when there is no channel, caches the message for retry or
 * reports failure at once.
 */
package com.bralevex.library.netty.protobuf

import com.bralevex.library.log.message3.LogMessage
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import com.bralevex.library.netty.protobuf.manager.AckManager
import com.bralevex.library.netty.protobuf.manager.CacheManager
import com.bralevex.library.netty.protobuf.manager.SendResultManager

internal class NettyProtoBufClientSendMsgClosure(val client: NettyProtoBufClient,
                           private val nettyMsgSendCallback: ((NettyMsgSendCallback) -> Unit)?,
                           val message: LogMessage, val retry: Boolean) : Runnable {

    override fun run() {
        // Null when no configuring function was given; otherwise a fresh callback that the
        // function fills in before the write starts, so it is ready before any result arrives.
        val sendCallback =
                nettyMsgSendCallback?.let {
                    NettyMsgSendCallback().apply {
                        nettyMsgSendCallback.invoke(this)
                    }
                }

        if (message.confirm) {// message expects an ack
            AckManager.INSTANCE.add(message.messageId, sendCallback)
        }

        val future = client.mChannel?.writeAndFlush(message)
        // This is null only when mChannel is null, because addListener returns the future it was
        // called on.
        if (future?.addListener(SendMsgListener(this, sendCallback)) == null) {
            if (retry) {
                CacheManager.INSTANCE.add(message, sendCallback)
            } else {
                sendCallback?.mResultAction?.invoke(false, null)
                SendResultManager.INSTANCE.result(false, client)
            }
        }
    }
}
