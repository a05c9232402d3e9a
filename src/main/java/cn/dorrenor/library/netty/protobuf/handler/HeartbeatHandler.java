/*
 * Netty inbound handler that turns idle events into heartbeat traffic or a disconnect notice, and
 * keeps heartbeat messages out of the inbound stream. On writer idle it asks the client to send a
 * heartbeat, and on reader idle it reports DISCONNECTION to the client. Of incoming LogMessage
 * objects, a server heartbeat response clears the HeartbeatManager watch, a server heartbeat
 * request is answered on the same context, and every other type goes to the next handler.
 */
package cn.dorrenor.library.netty.protobuf.handler;

import com.bralevex.library.log.message3.LogMessage;
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import cn.dorrenor.library.netty.protobuf.manager.HeartbeatManager;
import cn.dorrenor.library.netty.protobuf.request.MessageProtoBufBuilder;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 心跳
 */
public final class HeartbeatHandler extends ChannelInboundHandlerAdapter {

    /**
     * Set once by the constructor; both idle branches call into this client.
     */
    public NettyProtoBufClient nettyClient;

    public HeartbeatHandler(NettyProtoBufClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // IdleStateEvent is fired by Netty's IdleStateHandler, so its configured reader and writer
        // times decide when these branches run.
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            if (state == IdleState.WRITER_IDLE) {
                //写空闲  发送心跳
                nettyClient.sendIdle$netty_protobuf_release();
            } else if (state == IdleState.READER_IDLE) {
                //读空闲(三个心跳周期未收到数据)  断开重连
                nettyClient.onChanged(NettyConstants.ConnectState.DISCONNECTION);
            }
        } else {
            // Other user events go on down the pipeline so later handlers still receive them.
            super.userEventTriggered(ctx, evt);
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        //收到消息
        if (msg instanceof LogMessage) {
            LogMessage content = (LogMessage) msg;
            if (content.getType() == NettyConstants.MsgType.HEART_SERVER_RESP) {
                //服务端响应心跳
                HeartbeatManager.Companion.getINSTANCE().removeWatch(true);
            } else if (content.getType() == NettyConstants.MsgType.HEART_SERVER_REQ) {
                //服务端请求心跳  回复
                if (ctx != null) {
                    // Writing on ctx sends the reply outbound from this handler's position, so it
                    // passes only the outbound handlers ahead of this one.
                    ctx.writeAndFlush(MessageProtoBufBuilder.INSTANCE.createHeartRespMessage());
                }
            } else {
                //非心跳   继续传递
                if (ctx != null) {
                    // Without this call, business messages would stop at this handler and never
                    // reach the handlers after it.
                    ctx.fireChannelRead(msg);
                }
            }
        }
    }
}
