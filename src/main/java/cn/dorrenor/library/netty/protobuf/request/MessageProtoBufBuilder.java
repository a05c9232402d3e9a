package cn.dorrenor.library.netty.protobuf.request;

import cn.dorrenor.library.netty.data.NettyMsgEntity;
import cn.dorrenor.library.netty.proto.MessageProtoBuf;

public final class MessageProtoBufBuilder {

    /**
     * Protocol messages are stamped with the current time in milliseconds; only createMessage
     * takes its time from the caller.
     */
    public final MessageProtoBuf.Content createAckMessage(String messageId){
        MessageProtoBuf.Content.Builder builder = MessageProtoBuf.Content.newBuilder();
        // 1 is MsgType.ACK_REQ; the body carries the id of the message being acknowledged.
        builder.setType(1);
        builder.setBody(messageId);
        builder.setTimestamp(System.currentTimeMillis());
        MessageProtoBuf.Content build = builder.build();
        return build;
    }

    public final MessageProtoBuf.Content createAuthMessage(String authText){
        MessageProtoBuf.Content.Builder builder = MessageProtoBuf.Content.newBuilder();
        // 2 is MsgType.AUTH_REQ; AuthHandler treats a reply body of "1" as success.
        builder.setType(2);
        builder.setBody(authText);
        builder.setTimestamp(System.currentTimeMillis());
        MessageProtoBuf.Content build = builder.build();
        return build;
    }

    public final MessageProtoBuf.Content createHeartReqMessage() {
        MessageProtoBuf.Content.Builder builder = MessageProtoBuf.Content.newBuilder();
        // 3 is MsgType.HEART_CLIENT_REQ and carries no body.
        builder.setType(3);
        builder.setTimestamp(System.currentTimeMillis());
        MessageProtoBuf.Content build = builder.build();
        return build;
    }

    public final MessageProtoBuf.Content createHeartRespMessage() {
        MessageProtoBuf.Content.Builder builder = MessageProtoBuf.Content.newBuilder();
        // 4 is MsgType.HEART_CLIENT_RESP and carries no body.
        builder.setType(4);
        builder.setTimestamp(System.currentTimeMillis());
        MessageProtoBuf.Content build = builder.build();
        return build;
    }

    /**
     * Unlike the messages above, this sets confirm and messageId and uses the entity's own time
     * instead of now.
     */
    public final MessageProtoBuf.Content createMessage(NettyMsgEntity nettyMsgEntity){
        MessageProtoBuf.Content.Builder builder = MessageProtoBuf.Content.newBuilder();
        builder.setType(nettyMsgEntity.getType());
        builder.setBody(nettyMsgEntity.getBody());
        builder.setConfirm(nettyMsgEntity.getConfirm());
        builder.setMessageId(nettyMsgEntity.getId());
        builder.setTimestamp(nettyMsgEntity.getTime());
        MessageProtoBuf.Content build = builder.build();
        return build;
    }

    private MessageProtoBufBuilder() {

    }

    public static final MessageProtoBufBuilder INSTANCE;

    static {
        INSTANCE = new MessageProtoBufBuilder();
    }
}
