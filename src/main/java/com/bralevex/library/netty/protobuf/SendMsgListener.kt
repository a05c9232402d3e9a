/*
 * Handles completion of one channel write started by NettyProtoBufClientSendMsgClosure. Success is
 * reported to SendResultManager and, for messages not tracked by ack, to the send callback. On
 * failure the message is cached again with its callback for retry, or false is reported along with
 * the cause.
 */
package com.bralevex.library.netty.protobuf

import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import com.bralevex.library.netty.protobuf.manager.CacheManager
import com.bralevex.library.netty.protobuf.manager.SendResultManager
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener

class SendMsgListener internal constructor(private val outer: NettyProtoBufClientSendMsgClosure, private val sendCallback: NettyMsgSendCallback?) :  ChannelFutureListener {
    override fun operationComplete(future: ChannelFuture) {
        future.apply {
            if (isSuccess) {
                if (!outer.message.confirm) {// ack-tracked messages report through AckManager
                    sendCallback?.mResultAction?.invoke(true, null)
                }
                // Success is reported without the client, while both failure paths pass
                // outer.client.
                SendResultManager.INSTANCE.result(true)
            } else {
                if (outer.retry) {
                    CacheManager.INSTANCE.add(outer.message, sendCallback)
                } else {
                    sendCallback?.mResultAction?.invoke(false, cause())
                    SendResultManager.INSTANCE.result(false, outer.client)
                }
            }
        }
    }
}
