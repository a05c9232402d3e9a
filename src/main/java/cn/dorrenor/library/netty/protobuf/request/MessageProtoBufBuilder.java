/*
 * Turns outgoing data into LogMessage protobufs through one shared instance. The ack, auth and
 * heartbeat factories set only a type, an optional body and the current time. createMessage
 * instead copies type, body, confirm flag, message id and timestamp from a NettyMsgEntity, keeping
 * the entity's own time rather than stamping a new one.
 */
package cn.dorrenor.library.netty.protobuf.request;

import cn.dorrenor.library.netty.data.NettyMsgEntity;
import cn.dorrenor.library.netty.protobuf.data.NettyConstants;
import com.bralevex.library.log.message3.LogMessage;

public final class MessageProtoBufBuilder {

    public final LogMessage createAckMessage(String messageId){
        LogMessage.Builder builder = LogMessage.newBuilder();
        // The body carries the id of the message being acknowledged.
        builder.setType(NettyConstants.MsgType.ACK_REQ);
        builder.setBody(messageId);
        // The time is stamped at build time, so a message built early and sent later carries the
        // earlier time.
        builder.setTimestamp(System.currentTimeMillis());
        return builder.build();
    }

    public final LogMessage createAuthMessage(String authText){
        LogMessage.Builder builder = LogMessage.newBuilder();
        // AuthHandler treats a reply body of "1" as success.
        builder.setType(NettyConstants.MsgType.AUTH_REQ);
        builder.setBody(authText);
        builder.setTimestamp(System.currentTimeMillis());
        return builder.build();
    }

    public final LogMessage createHeartReqMessage() {
        LogMessage.Builder builder = LogMessage.newBuilder();
        // Carries no body.
        builder.setType(NettyConstants.MsgType.HEART_CLIENT_REQ);
        builder.setTimestamp(System.currentTimeMillis());
        return builder.build();
    }

    public final LogMessage createHeartRespMessage() {
        LogMessage.Builder builder = LogMessage.newBuilder();
        // Carries no body.
        builder.setType(NettyConstants.MsgType.HEART_CLIENT_RESP);
        builder.setTimestamp(System.currentTimeMillis());
        return builder.build();
    }

    public final LogMessage createMessage(NettyMsgEntity nettyMsgEntity){
        LogMessage.Builder builder = LogMessage.newBuilder();
        // Unlike the fixed factories, the type here is whatever the entity carries, so the
        // handlers downstream of the server see any code the caller chose.
        builder.setType(nettyMsgEntity.getType());
        builder.setBody(nettyMsgEntity.getBody());
        builder.setConfirm(nettyMsgEntity.getConfirm());
        builder.setMessageId(nettyMsgEntity.getId());
        builder.setTimestamp(nettyMsgEntity.getTime());
        return builder.build();
    }

    private MessageProtoBufBuilder() {

    }

    public static final MessageProtoBufBuilder INSTANCE;

    static {
        INSTANCE = new MessageProtoBufBuilder();
    }
}
