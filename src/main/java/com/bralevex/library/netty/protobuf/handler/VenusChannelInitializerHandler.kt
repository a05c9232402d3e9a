/*
 * Sets up each new channel's pipeline. Inbound bytes pass the varint frame decoder, the protobuf
 * decoder and the idle detector, then the auth, heartbeat, ack and read handlers in that order.
 * Outbound messages go through the encoder before the length prepender, because Netty runs
 * outbound handlers from tail to head.
 */
package com.bralevex.library.netty.protobuf.handler

import com.bralevex.library.log.message3.LogMessage
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.handler.codec.protobuf.ProtobufDecoder
import io.netty.handler.codec.protobuf.ProtobufEncoder
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender
import io.netty.handler.timeout.IdleStateHandler

class VenusChannelInitializerHandler(private var nettyClient: NettyProtoBufClient, private var heartbeatInterval: Int) : ChannelInitializer<Channel>() {

    override fun initChannel(ch: Channel?) {
        ch?.pipeline()?.apply {
            addLast(ProtobufVarint32FrameDecoder())
            addLast(ProtobufVarint32LengthFieldPrepender())
            addLast(ProtobufEncoder())
            addLast(ProtobufDecoder(LogMessage.getDefaultInstance()))
            // Times are in seconds: an interval of 5 gives a reader idle after 15 s without reads
            // and a writer idle after 5 s without writes, and 0 turns all-idle off.
            addLast(IdleStateHandler(heartbeatInterval * 3, heartbeatInterval, 0))
            addLast(AuthHandler::class.java.simpleName, AuthHandler(nettyClient))
            addLast(HeartbeatHandler::class.java.simpleName, HeartbeatHandler(nettyClient))
            addLast(AckHandler::class.java.simpleName, AckHandler())
            addLast(ReadHandler::class.java.simpleName, ReadHandler(nettyClient))
        }
    }
}
