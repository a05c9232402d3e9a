package cn.dorrenor.library.netty.protobuf.handler;

import cn.dorrenor.library.netty.proto.MessageProtoBuf;
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import cn.dorrenor.library.netty.util.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * channelRead
 */
public final class ReadHandler extends ChannelInboundHandlerAdapter {

    public NettyProtoBufClient nettyClient;

    public ReadHandler(NettyProtoBufClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof MessageProtoBuf.Content) {
            nettyClient.onMessageReceived$netty_protobuf_release((MessageProtoBuf.Content) msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LogUtil.INSTANCE.i("===" + (cause != null ? cause.getMessage() : null) + "===");
        // Any exception marks the client disconnected; the channel is not closed here.
        nettyClient.onChanged(NettyConstants.ConnectState.DISCONNECTION);
    }
}
