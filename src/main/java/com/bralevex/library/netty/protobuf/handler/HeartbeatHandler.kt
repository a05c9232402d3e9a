package com.bralevex.library.netty.protobuf.handler

import com.bralevex.library.log.message3.LogMessage
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import com.bralevex.library.netty.protobuf.manager.HeartbeatManager
import com.bralevex.library.netty.protobuf.request.MessageProtoBufBuilder
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

/**
 * 心跳: sends a heartbeat when writing idles, reconnects after three silent intervals, and consumes
 * heartbeat frames (-3 server answer, -4 server request).
 */
class HeartbeatHandler(private var nettyClient: NettyProtoBufClient) : ChannelInboundHandlerAdapter() {
    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        if (evt is IdleStateEvent) {
            if (evt.state() == IdleState.WRITER_IDLE) {
                nettyClient.sendIdle()
            } else if (evt.state() == IdleState.READER_IDLE) {
                nettyClient.onChanged(0)
            }
        } else {
            super.userEventTriggered(ctx, evt)
        }
    }

    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is LogMessage) {
            if (msg.type == -3) { // server answers our heartbeat
                HeartbeatManager.INSTANCE.removeWatch(true)
            } else if (msg.type == -4) { // server asks for a heartbeat
                ctx?.writeAndFlush(MessageProtoBufBuilder.createHeartRespMessage())
            } else {
                ctx?.fireChannelRead(msg)
            }
        }
    }
}
