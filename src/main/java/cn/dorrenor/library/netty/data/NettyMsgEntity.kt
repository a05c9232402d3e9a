package cn.dorrenor.library.netty.data

import androidx.annotation.Keep

import java.util.UUID

/**
 * netty消息: one message of the TCP long connection (MessageProtoBufBuilder.createMessage,
 * NettyProtoBufClient.onMessageReceived). id is the message id the server acknowledges.
 */
@Keep
data class NettyMsgEntity(
    var id: String = UUID.randomUUID().toString(),
    var type: Int = 0,
    var body: String? = "",
    var time: Long = 0L,
    var confirm: Boolean = false
)
