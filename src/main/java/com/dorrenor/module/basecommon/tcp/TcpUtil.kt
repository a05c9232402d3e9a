/*
 * Keeps one app-wide TCP client that logs in with the current user's details, passes incoming
 * server messages to the EventBus, and sends outgoing messages, including location reports. Call
 * bind before any send. sendMsg and isConnected work through the client that bind sets and unbind
 * clears, so until bind runs, messages are dropped without notice. After a successful bind it
 * posts a refresh event and asks TcpMsgCacheModel to resend failed messages. sendLocation is what
 * fills that cache. The message type for a location report depends on the session's work status.
 */
package com.dorrenor.module.basecommon.tcp

import android.content.Context
import androidx.annotation.Keep
import com.dorrenor.module.basecommon.entity.PushMsgEntity
import com.dorrenor.module.basecommon.event.RefreshEvent
import com.dorrenor.module.basecommon.service.GetCommonConfigIntentService
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.config.EnvConfigManager
import com.bralevex.library.baselibrary.config.ParamConfig
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.location.common.entity.VenusLocation
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.session.DriverSession
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.data.NettyMsgEntity
import com.bralevex.library.netty.protobuf.NettyProtoBufClient
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the lazy companion instance is the only one.
 */
class TcpUtil private constructor(){

    @Keep
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates
         * exactly one instance.
         */
        val instance: TcpUtil by lazy { TcpUtil() }
    }

    private val tag = "TCP"
    /**
     * Null before bind and after unbind. Every use goes through ?., so nothing is sent while it is
     * null.
     */
    private var client: NettyProtoBufClient? = null

    /**
     * 绑定tcp连接
     */
    fun bind(context: Context) {
        // When no one is logged in, bind does nothing and any earlier client stays in place.
        if (DriverSession.instance.isLoggedIn()) {
            val host = EnvConfigManager.tcpHost
            val port = EnvConfigManager.tcpPort

            //握手信息
            val brand = ParamConfig.brandNo
            val token = DriverSession.instance.getUser2().token
            val phone = DriverSession.instance.getUser2().uid
            // The fields join with '@' in a fixed order. For example, brand B, token t and uid u
            // give "B@t@u".
            val authContent = "$brand@$token@$phone"

            // Each bind builds a new client and stores it in the field in place of the one held
            // before.
            client = NettyProtoBufClient.Builder()
                .enableDebug(false)
                .setAuthContent(authContent)
                .setHost(host, port)
                .setHeartbeatInterval(5)//心跳间隔
                .build()

            // The block receives the connect callback as this. Each handler below is registered on
            // it.
            client?.bind(context) { val nettyConnectCallback = this
                nettyConnectCallback.bindSuccess {
                    LogUtil.i(tag, "bindSuccess")

                    EventBus.getDefault().post(RefreshEvent())//刷新界面

                    // Cached failures are resent only after a bind succeeds, so they go out on the
                    // new connection.
                    TcpMsgCacheModel.sharedInstance.resentFailMsg(object : ResultCallback {
                        override fun onConnectStateChanged(success: Boolean) {
                        }
                    })
                }
                nettyConnectCallback.bindFail { exception ->
                    LogUtil.i(tag, "bindFail")
                }
                nettyConnectCallback.authError {
                    LogUtil.i(tag, "authError")
                    // An auth error does not retry bind. It only queues the common config service.
                    GetCommonConfigIntentService.enqueue()
                }
                // Messages marked confirm are posted only after their ack send reports success, so
                // a failed ack means the app never sees that message. Unconfirmed messages are
                // posted at once.
                nettyConnectCallback.messageReceived { msgEntity ->
                    LogUtil.i(tag, "onMessageReceived:", msgEntity)
                    //处理消息
                    if (msgEntity.confirm) {
                        //先回复ack
                        client?.sendAck(msgEntity.id) {
                            onResult { status, msg ->
                                if (status) {
                                    postPushMsg(msgEntity)
                                }
                            }
                        }
                    } else {
                        postPushMsg(msgEntity)
                    }
                }
                nettyConnectCallback.close {
                    LogUtil.i(tag, "close")
                }
            }
            LogUtil.i(tag, "bind tcp uid: ", phone)
        }
    }

    /**
     * 解除tcp连接的绑定
     */
    fun unbind(context: Context) {
        // Clearing the field after unBind makes later sends no-ops and isConnected false.
        client?.unBind(context)
        client = null
    }

    private fun postPushMsg(msgEntity: NettyMsgEntity) {
        // Only type, body and time reach subscribers. The id and confirm flag stay here.
        val pushMsg = PushMsgEntity(msgEntity.type, msgEntity.body, msgEntity.time)
        EventBus.getDefault().post(pushMsg)
    }

    /**
     * Sends with a default callback that only logs the outcome.
     */
    fun sendMsg(msgEntity: NettyMsgEntity) {
        sendMsg(msgEntity) {
            onResult { status, msg ->
                if (status) {
                    LogUtil.i(tag, "send success --> $msgEntity")
                } else {
                    LogUtil.i(tag, "send fail --> $msgEntity")
                }
            }
        }
    }

    /**
     * If no client is bound, the message is not sent and the callback is never called.
     */
    fun sendMsg(msgEntity: NettyMsgEntity, function: NettyMsgSendCallback.() -> Unit) {
        client?.sendMsg(msgEntity, function)
    }

    fun sendLocation(locationEntity: VenusLocation) {
        // Both isAvailable and isLoggedIn must pass before anything is built.
        if (!DriverSession.instance.isAvailable()) {
            return
        }
        val context = BaseApplication.getAppContext()
        val loginUser = DriverSession.instance.getUser2()
        if (DriverSession.instance.isLoggedIn()) {
            when (DriverSession.instance.getWorkStatus()) {
                // Online: sends a plain location message.
                UserEntity.WorkStatus.ONLINE -> {
                    val msgEntity = TcpMsgBuilder.buildLocationMsg(
                        context,
                        loginUser,
                        locationEntity
                    )
                    sendMsg(msgEntity) {
                        onResult { status, msg ->
                            if (status) {
                                LogUtil.i(tag, "send success --> $msgEntity")
                            } else {
                                LogUtil.i(tag, "send fail --> $msgEntity")
                            }
                        }
                    }
                }
                // Offline: sends the online message, built from the same location.
                UserEntity.WorkStatus.OFFLINE -> {
                    val msgEntity = TcpMsgBuilder.buildOnlineMsg(
                        context,
                        loginUser,
                        locationEntity
                    )
                    sendMsg(msgEntity) {
                        onResult { status, msg ->
                            if (status) {
                                LogUtil.i(tag, "send success --> $msgEntity")
                            } else {
                                LogUtil.i(tag, "send fail --> $msgEntity")
                            }
                        }
                    }
                }
                UserEntity.WorkStatus.ON_SERVICE -> {
                    val orderEntity = DriverSession.instance.getCurrentOrder()
                    // Sends nothing when there is no current order or its status is 9 or 0.
                    if (orderEntity != null && orderEntity.orderStatus != 9 && orderEntity.orderStatus != 0) {
                        val msgEntity = TcpMsgBuilder.buildOrderMsg(
                            context,
                            orderEntity,
                            loginUser,
                            locationEntity
                        )
                        sendMsg(msgEntity) {
                            onResult { status, msg ->
                                if (!status) {
                                    // Only failures while the order status is 3 are cached,
                                    // together with the location, for resend after the next
                                    // successful bind. Other failures are only logged.
                                    if (orderEntity.orderStatus == 3) {//发送失败的消息缓存起来, 重连后重发
                                        TcpMsgCacheModel.sharedInstance
                                            .saveSendFailMsg(msgEntity, locationEntity)
                                    }
                                }
                                if (status) {
                                    LogUtil.i(tag, "send success --> $msgEntity")
                                } else {
                                    LogUtil.i(tag, "send fail --> $msgEntity")
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    fun isConnected() : Boolean {
        // Reports false when no client is bound.
        return client?.isConnected() ?: false
    }
}
