/*
 * Builds the LogMessage protobuf values the netty client sends. Four fixed kinds are stamped with
 * the current clock: type 1 carries a message id, type 2 auth text, and types 3 and 4 have no
 * body. A fifth method copies an arbitrary NettyMsgEntity. Each call uses a fresh builder, so
 * calls share no state and can run in any order.
 */
package com.bralevex.library.netty.protobuf.request

import com.bralevex.library.log.message3.LogMessage
import cn.dorrenor.library.netty.data.NettyMsgEntity

public object MessageProtoBufBuilder {


    /**
     * 构建返回体（成功时候,返回给服务器）
     */
    public fun createAckMessage(messageId: String): LogMessage {
        val builder = LogMessage.newBuilder()
        builder.setType(1)
        // The id goes into body, not into the messageId field that createMessage fills.
        builder.setBody(messageId)
        builder.setTimestamp(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * 创建登陆消息
     */
    public fun createAuthMessage(authText: String): LogMessage {
        val builder = LogMessage.newBuilder()
        builder.setType(2)
        builder.setBody(authText)
        builder.setTimestamp(System.currentTimeMillis())
        return builder.build()
    }


    /**
     * 创建心跳请求消息
     */
    public fun createHeartReqMessage(): LogMessage {
        val builder = LogMessage.newBuilder()
        builder.setType(3)
        builder.setTimestamp(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * 创建心跳返回消息
     */
    public fun createHeartRespMessage(): LogMessage {
        val builder = LogMessage.newBuilder()
        builder.setType(4)
        builder.setTimestamp(System.currentTimeMillis())
        return builder.build()
    }

    public fun createMessage(nettyMsgEntity: NettyMsgEntity): LogMessage {
        val builder = LogMessage.newBuilder()
        builder.setType(nettyMsgEntity.type)
        builder.setBody(nettyMsgEntity.body)
        builder.setConfirm(nettyMsgEntity.confirm)
        builder.setMessageId(nettyMsgEntity.id)
        // The timestamp comes from the entity, not the current clock as in the other builders.
        builder.setTimestamp(nettyMsgEntity.time)
        return builder.build()
    }
}
