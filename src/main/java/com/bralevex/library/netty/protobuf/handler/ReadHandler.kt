/*
 * Last inbound handler in the pipeline: it hands each LogMessage that earlier handlers forwarded
 * to the client, and turns any pipeline exception into an onChanged(0) call on the client.
 */
package com.bralevex.library.netty.protobuf.handler

import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class ReadHandler(private var nettyClient: NettyProtoBufClient) : ChannelInboundHandlerAdapter() {

    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext?) {
        super.channelInactive(ctx)
    }

    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is LogMessage) {
            val message = msg
            nettyClient.onMessageReceived(message)
        }
    }

    /**
     * Only the exception's message is logged, and the exception is not passed any further.
     */
    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        LogUtil.i("===" + cause?.message + "===")
        nettyClient.onChanged(0)
    }

}
