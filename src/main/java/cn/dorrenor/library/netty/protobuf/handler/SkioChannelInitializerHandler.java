/*
 * Builds the pipeline for each new channel, with fresh handler instances that all share one
 * client. Inbound bytes are split into varint-length frames, parsed into LogMessage and watched
 * for idleness. They then pass through the auth, heartbeat, ack and read handlers in that order,
 * and each handler consumes its own type and forwards the rest. Outbound writes travel the other
 * way, so ProtobufEncoder serialises first and the length prepender added before it runs second.
 */
package cn.dorrenor.library.netty.protobuf.handler;

import com.bralevex.library.log.message3.LogMessage;
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * pipeline初始化
 */
public final class SkioChannelInitializerHandler extends ChannelInitializer<Channel> {

    public NettyProtoBufClient nettyClient;
    public int heartbeatInterval;

    public SkioChannelInitializerHandler(NettyProtoBufClient nettyClient, int heartbeatInterval) {
        this.nettyClient = nettyClient;
        this.heartbeatInterval = heartbeatInterval;
    }

    @Override
    public void initChannel(Channel channel) {
        if (channel == null) {
            return;
        }
        ChannelPipeline pipeline = channel.pipeline();
        if (pipeline == null) {
            return;
        }
        //处理tcp半包
        pipeline.addLast(new ProtobufVarint32FrameDecoder());
        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
        //编码
        pipeline.addLast(new ProtobufEncoder());
        //解码
        pipeline.addLast(new ProtobufDecoder(LogMessage.getDefaultInstance()));
        //空闲
        pipeline.addLast(new IdleStateHandler(heartbeatInterval * 3, heartbeatInterval, 0));
        //自定义处理handler
        //鉴权
        pipeline.addLast(new AuthHandler(nettyClient));
        //心跳
        pipeline.addLast(new HeartbeatHandler(nettyClient));
        //ack
        pipeline.addLast(new AckHandler());
        //channelRead
        pipeline.addLast(new ReadHandler(nettyClient));
    }
}
