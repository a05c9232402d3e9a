/*
 * Inbound handler that consumes ack messages by passing their body to AckManager.receivedAck, and
 * forwards every other LogMessage to the next handler.
 */
package com.bralevex.library.netty.protobuf.handler

import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage
import com.bralevex.library.netty.protobuf.manager.AckManager
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class AckHandler : ChannelInboundHandlerAdapter() {

    /**
     * Ack messages stop here, so later handlers never see them; objects that are not a LogMessage
     * are not forwarded either.
     */
    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is LogMessage) {
            val message: LogMessage = msg
            if (message.type == -1) { // is ack msg
                LogUtil.i("Received ack msg:" + msg)
                AckManager.INSTANCE.receivedAck(message.body)
            } else {
                ctx?.fireChannelRead(msg)
            }
        }
    }

}
