/*
 * Keeps one process-wide Netty protobuf TCP client and routes all TCP traffic through it. bind
 * builds the client from the cached user's token and the environment host and port, and registers
 * callbacks: on success they announce the connection on EventBus and resend cached failed
 * messages, and incoming messages become push events, acknowledged first when the server asks. The
 * sending methods and isConnected share the client field, so they do nothing until bind has run
 * with a token, and nothing again after unbind clears it.
 */
package com.dorrenor.module.business.tcp

import android.content.Context

import androidx.annotation.Keep

import app.shared.module.business.event.server.tcp.TcpConnectedEvent
import app.shared.module.business.tcp.ResendCallback
import app.shared.module.business.tcp.TcpMsgFactory
import app.shared.module.common.app.AppInfo
import app.shared.module.common.notify.NotificationUtil

import cn.dorrenor.library.location.common.entity.SkioLocation
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.data.NettyMsgEntity
import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient

import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.config.EnvConfig
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.basecommon.entity.PushMsgEntity
import com.dorrenor.module.business.service.GetCommonConfigIntentService

import org.greenrobot.eventbus.EventBus

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TcpUtil {

    internal val logger: Logger = LoggerFactory.getLogger("TCP")


    /**
     * Null before bind, after unbind, or when bind returned early for lack of a token; every use
     * goes through a safe call, so sends are silently skipped and isConnected reports false then.
     */
    private var client: NettyProtoBufClient? = null

    @Keep
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates only one
         * instance.
         */
        val instance: TcpUtil
            get() = instanceLazy.value
        private val instanceLazy: Lazy<TcpUtil> = lazy { TcpUtil() }
    }

    fun bind(context: Context) {
        // Without a token no client is built, and whatever client the field already holds is left
        // in place.
        if (!CacheModel.instance.hasToken()) {
            return
        }
        val host = EnvConfig.tcpHost
        val port = EnvConfig.tcpPort
        val authPrefix = AppInfo.clientId()
        val token = CacheModel.instance.user.token
        val uid = CacheModel.instance.user.uid
        // Joins client id, token and uid with '@', e.g. client id A, token T and uid 7 give
        // "A@T@7".
        val authContent = "$authPrefix@$token@$uid"
        client = NettyProtoBufClient.Builder()
            .enableDebug(false)
            .setAuthContent(authContent)
            .setHost(host, port)
            .setNotification(
                100, NotificationUtil.buildNotification()
            )
            .setHeartbeatInterval(10)
            .build()
        client?.bind(context) {
            // The connected event is posted before the resend starts, and the resend result is
            // ignored either way.
            bindSuccess {
                logger.info("bindSuccess")
                //通知server层 tcp已连接并鉴权成功
                EventBus.getDefault().post(TcpConnectedEvent())
                //连接成功之后，重发历史消息
                TcpMsgCacheModel.instance.resentFailMsg(object : ResendCallback {
                    override fun onComplete(success: Boolean) {
                        //重发完成
                        //do nothing
                    }
                })
            }
            bindFail {
                logger.info("bindFail")
            }
            // Only asks for the common config again; bind itself is not retried here.
            authError {
                logger.info("authError")
                //重新请求配置信息
                GetCommonConfigIntentService.enqueue()
            }
            messageReceived { msg ->
                logger.info("onMessageReceived:{}", msg)
                //当消息需要确认时，显示客户端回复服务端
                if (msg.confirm) {
                    // The message is posted only after the ack succeeds, so if the ack fails it is
                    // never delivered to EventBus and the error is dropped.
                    client?.sendAck(msg.id) {
                        onResult { isSuccess, error ->
                            if (isSuccess) {
                                //发送ack成功时再通知server处理
                                postPushMessage(msg)
                            }
                        }
                    }
                } else {
                    postPushMessage(msg)
                }
            }
            close {
                logger.info("close")
            }
        }
        // Logged right after registration; the outcome arrives later through the callbacks above.
        logger.info("bind tcp uid:{} ", uid)
    }

    fun unbind(context: Context) {
        // Clearing the field afterwards makes later sends no-ops until bind runs again.
        client?.unBind(context)
        client = null
    }

    /**
     * Fire-and-forget: the result is only logged, with the message's toString in the line.
     */
    fun sendMsg(nettyMsgEntity: NettyMsgEntity) {
        sendMsgWithCallback(nettyMsgEntity) {
            it.onResult { isSuccess, error ->
                if (isSuccess) {
                    logger.info("send success --> $nettyMsgEntity")
                } else {
                    logger.info("send fail --> $nettyMsgEntity")
                }
            }
        }
    }

    fun sendMsgWithCallback(
        nettyMsgEntity: NettyMsgEntity,
        callback: (nsc: NettyMsgSendCallback) -> Unit
    ) {
        // When the client is null the callback is never invoked, so callers get no result at all.
        client?.sendMsg(nettyMsgEntity, callback)
    }

    fun uploadLocation(location: SkioLocation) {
        //如果无具体用户，则无需发送位置到tcp服务器
        if(!CacheModel.instance.enabled){
            return
        }
        val context = BaseApplication.appContext
        val user = CacheModel.instance.user
        if (!CacheModel.instance.hasToken()) {
            return
        }
        // Only drivers in the NORMAL state report location.
        if (user.driverStatus != UserEntity.DriverStatus.NORMAL.state) {
            return
        }
        val workStatus = CacheModel.instance.workStatus
        // Each known work status picks its own message kind; any other status value sends nothing.
        if (workStatus == UserEntity.WorkStatus.ONLINE.state) {
            val nettyMsgEntity = TcpMsgFactory.createOnlineLocationMsg(context, user, location)
            sendMsgWithCallback(nettyMsgEntity) {
                it.onResult { isSuccess, error ->
                    if (!isSuccess) {
                        logger.info("upload location fail --> $nettyMsgEntity")
                    }
                }
            }
        } else if (workStatus == UserEntity.WorkStatus.OFFLINE.state) {
            val nettyMsgEntity = TcpMsgFactory.createOfflineLocationMsg(context, user, location)
            sendMsgWithCallback(nettyMsgEntity) {
                it.onResult { isSuccess, error ->
                    if (!isSuccess) {
                        logger.info("upload location fail --> $nettyMsgEntity")
                    }
                }
            }
        } else if (workStatus == UserEntity.WorkStatus.ON_SERVICE.state) {
            // During service a cached order is required, since the message is built from it;
            // without one nothing is sent.
            val orderEntity = CacheModel.instance.order ?: return
            //订单状态为0或9时不上报位置
            if (orderEntity.orderStatus != 9 && orderEntity.orderStatus != 0) {
                val nettyMsgEntity = TcpMsgFactory.createOnServiceLocationMsg(context, orderEntity, user, location)
                sendMsgWithCallback(nettyMsgEntity) {
                    it.onResult { isSuccess, error ->
                        if (!isSuccess) {
                            logger.info("upload location fail --> $nettyMsgEntity")
                        }
                    }
                }
            }
        }
    }

    fun isConnected(): Boolean {
        // False both when no client exists and when it reports it is disconnected.
        return client?.isConnected() ?: false
    }

    private fun postPushMessage(nettyMsgEntity: NettyMsgEntity) {
        // Only type, body and time are carried over, so the id and confirm flag are not passed on
        // to subscribers.
        val message = PushMsgEntity(nettyMsgEntity.type, nettyMsgEntity.body, nettyMsgEntity.time)
        EventBus.getDefault().post(message)
    }
}
