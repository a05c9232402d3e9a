/*
 * Consumes acknowledgements from the server. An inbound LogMessage of type ACK_RESP has its body
 * handed to AckManager.receivedAck and goes no further. Any other LogMessage moves on to the next
 * handler, which the initializer makes ReadHandler. Objects that are not a LogMessage are not
 * forwarded at all.
 */
package cn.dorrenor.library.netty.protobuf.handler;

import com.bralevex.library.log.message3.LogMessage;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import cn.dorrenor.library.netty.protobuf.manager.AckManager;
import com.bralevex.library.log.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * ack
 */
public final class AckHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        //收到消息
        if (msg instanceof LogMessage) {
            LogMessage content = (LogMessage) msg;
            if (content.getType() == NettyConstants.MsgType.ACK_RESP) {
                //ack
                LogUtil.INSTANCE.i("Received ack msg:" + msg);
                AckManager.Companion.getINSTANCE().receivedAck(content.getBody());
            } else {
                //非ack   继续传递
                if (ctx != null) {
                    ctx.fireChannelRead(msg);
                }
            }
        }
    }
}
