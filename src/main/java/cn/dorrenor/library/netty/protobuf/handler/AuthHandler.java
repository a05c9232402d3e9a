/*
 * Picks the server's authentication reply out of the inbound stream and reports the outcome to the
 * client passed in. Every other LogMessage is forwarded, next to HeartbeatHandler in the pipeline
 * order. A reply counts only while AuthManager.checkWatch() returns true, and the watch is removed
 * before the result is delivered.
 */
package cn.dorrenor.library.netty.protobuf.handler;

import com.bralevex.library.log.message3.LogMessage;
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import cn.dorrenor.library.netty.protobuf.manager.AuthManager;
import com.bralevex.library.log.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * 授权
 */
public final class AuthHandler extends ChannelInboundHandlerAdapter {

    public NettyProtoBufClient nettyClient;

    public AuthHandler(NettyProtoBufClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        //收到消息
        if (msg instanceof LogMessage) {
            LogMessage content = (LogMessage) msg;
            if (content.getType() == NettyConstants.MsgType.AUTH_RESP) {
                //auth
                LogUtil.INSTANCE.i("Received auth msg:" + msg);
                AuthManager authManager = AuthManager.Companion.getINSTANCE();
                // A reply that arrives while checkWatch() is false is dropped, so authResult is
                // not called for it.
                if (authManager.checkWatch()) {
                    authManager.removeWatch(true);
                    // Comparing from the literal side means a null body counts as failure instead
                    // of throwing.
                    nettyClient.authResult$netty_protobuf_release("1".equals(content.getBody()));
                }
            } else {
                //非auth   继续传递
                if (ctx != null) {
                    ctx.fireChannelRead(msg);
                }
            }
        }
    }
}
