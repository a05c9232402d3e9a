/*
 * Inbound handler that intercepts auth replies and forwards every other LogMessage down the
 * pipeline.
 */
package com.bralevex.library.netty.protobuf.handler

import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import com.bralevex.library.netty.protobuf.manager.AuthManager
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class AuthHandler(private var nettyClient: NettyProtoBufClient) : ChannelInboundHandlerAdapter() {

    override fun channelRead(ctx: ChannelHandlerContext?, msg: Any?) {
        if (msg is LogMessage) {
            val message = msg
            if (message.type == -2) { // is auth msg
                LogUtil.i("Received auth msg:" + msg)
                // A reply is acted on only while AuthManager.checkWatch() is true; otherwise it is
                // dropped. A body of exactly "1" reports success to the client, and any other body
                // reports failure.
                if (AuthManager.INSTANCE.checkWatch()) {
                    AuthManager.INSTANCE.removeWatch(true)
                    nettyClient.authResult(message.body == "1")
                }
            } else {
                ctx?.fireChannelRead(msg)
            }
        }
    }

}
