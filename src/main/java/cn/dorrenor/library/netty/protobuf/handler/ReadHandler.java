/*
 * Sits at the end of the pipeline and passes each LogMessage that the earlier handlers let through
 * to the client's onMessageReceived. Any exception that reaches it is logged and reported to the
 * client as DISCONNECTION, and it is not passed further along the pipeline.
 */
package cn.dorrenor.library.netty.protobuf.handler;

import com.bralevex.library.log.message3.LogMessage;
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import com.bralevex.library.log.LogUtil;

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
        // Only forwards the inactive event; the disconnect state is reported from exceptionCaught,
        // not from here.
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof LogMessage) {
            nettyClient.onMessageReceived$netty_protobuf_release((LogMessage) msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LogUtil.INSTANCE.i("===" + (cause != null ? cause.getMessage() : null) + "===");
        nettyClient.onChanged(NettyConstants.ConnectState.DISCONNECTION);
    }
}
