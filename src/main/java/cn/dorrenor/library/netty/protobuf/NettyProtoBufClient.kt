/*
 * Runs one shared TCP client, built on Netty, that connects to a configured host, authenticates,
 * and then exchanges protobuf messages. Builder.build writes configuration into the lazy
 * singleton, and bind checks it, creates the bootstrap once and starts NettyService. connect opens
 * the channel and sends the auth message; authResult then marks the client connected and starts
 * heartbeats. A failed connect, a failed auth, onChanged(0) or unBind each go through close, which
 * resets the heartbeat, ack and auth managers. After a failed connect or onChanged(0), reConnect
 * schedules a fresh connect five seconds later.
 */
package cn.dorrenor.library.netty.protobuf

import android.app.Notification
import android.content.Context

import androidx.annotation.Keep

import cn.dorrenor.library.netty.callback.NettyCallback
import cn.dorrenor.library.netty.callback.NettyConnectStateChangedListener
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.client.NettyClient
import cn.dorrenor.library.netty.data.NettyMsgEntity
import cn.dorrenor.library.netty.protobuf.handler.SkioChannelInitializerHandler
import cn.dorrenor.library.netty.protobuf.manager.AckManager
import cn.dorrenor.library.netty.protobuf.manager.AuthManager
import cn.dorrenor.library.netty.protobuf.manager.CacheManager
import cn.dorrenor.library.netty.protobuf.manager.HeartbeatManager
import cn.dorrenor.library.netty.protobuf.manager.SendResultManager
import cn.dorrenor.library.netty.protobuf.request.MessageProtoBufBuilder
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel

import java.net.InetSocketAddress
import java.util.Timer
import java.util.TimerTask

/**
 * Has a private constructor, so the only instance is INSTANCE, configured through Builder.
 */
@Keep
class NettyProtoBufClient private constructor() : NettyClient(), NettyConnectStateChangedListener {

    /**
     * The bootstrap and group are created together in setup and cleared by unBind; the channel
     * exists only between a successful connect and close.
     */
    private var mBootstrap: Bootstrap? = null
    private var mGroup: EventLoopGroup? = null
    private var mChannel: Channel? = null

    // 0: idle, 1: connecting, 2: connected
    private var mConnectState: Int = 0

    private var mHost: String? = null
    private var mPort: Int = 0
    private var mAuthContent: String? = null
    private var mHeartbeatInterval: Int = 0

    /**
     * A value of -1 and a null notification are the defaults when Builder.setNotification was
     * never called; both are passed to NettyService unchanged.
     */
    private var mNotificationId: Int = -1
    private var mNotification: Notification? = null

    /**
     * Replaced on every bind, so only the latest bind's callbacks receive events.
     */
    private var mNettyListener: NettyCallback? = null

    /**
     * Also switches LogUtil (init), so the flag is process-wide.
     */
    private var mDebug: Boolean = false
        set(value) {
            field = value
            LogUtil.init(value)
        }

    companion object {
        /**
         * Builder.build returns this same object, so each build overwrites the configuration of
         * the one client.
         */
        val INSTANCE: NettyProtoBufClient by lazy { NettyProtoBufClient() }
    }

    private fun bindSuccessCallback() {
        mNettyListener?.mBindSuccessAction?.invoke()
    }

    private fun bindFailCallback(message: String) {
        mNettyListener?.mBindFailAction?.invoke(message)
    }

    private fun authErrorCallback() {
        mNettyListener?.mAuthErrorAction?.invoke()
    }

    private fun messageReceivedCallback(message: NettyMsgEntity) {
        mNettyListener?.mMessageReceivedAction?.invoke(message)
    }

    private fun closeCallback() {
        mNettyListener?.mCloseAction?.invoke()
    }

    private fun setup() {

        mConnectState = 0

        // The heartbeat interval is read here only once, and setup runs only while mGroup is null,
        // so a new interval takes effect after unBind and a later bind.
        mGroup = NioEventLoopGroup(4)
        mBootstrap = Bootstrap().group(mGroup)
                .channel(NioSocketChannel::class.java)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10 * 1000)
                .handler(SkioChannelInitializerHandler(this, mHeartbeatInterval))
    }

    /**
     * Validation failures are reported through the callback that was just installed, so bindFail
     * still reaches the caller even when no connection is attempted.
     */
    override fun bind(context: Context, nettyCallback: NettyCallback.() -> Unit) {

        val callback = NettyCallback()
        callback.nettyCallback()
        mNettyListener = callback

        if (mHost == null) {
            bindFailCallback("host is null")
            return
        }

        if (mAuthContent == null) {
            bindFailCallback("authContent is null")
            return
        }

        if (mGroup == null) {
            setup()
        }

        // The service is started only after host and auth content are both set.
        NettyService.Companion.startService(context, mNotificationId, mNotification)
    }

    @JvmName("connect\$netty_protobuf_release")
    internal fun connect() {

        LogUtil.i("do connect")

        // unBind clears mHost, so a connect that was already scheduled ends here and reports close
        // instead of connecting.
        if (mHost == null || mAuthContent == null) {
            LogUtil.e("mHost or mAuthContent is null")
            closeCallback()
            return
        }

        // State 2 is set only by authResult(true), so a channel that is open but not yet
        // authenticated still counts as connecting (1).
        if (mConnectState == 2) {
            LogUtil.i("netty is connected")
            return
        }

        if (mConnectState == 1) {
            LogUtil.i("netty is connecting...")
            return
        }

        // Marked as connecting before the asynchronous call, so overlapping calls return early at
        // the check above.
        mConnectState = 1

        LogUtil.i("netty connecting...")

        mBootstrap?.connect(InetSocketAddress(mHost, mPort))?.addListener(ChannelFutureListener { future ->

            if (future.isSuccess) {

                LogUtil.i("netty connect successful --> host:$mHost:$mPort")

                mChannel = future.channel()

                // The connect succeeds here, but the state stays 1 until AuthManager's watch leads
                // to authResult.
                sendAuth()

            } else {

                LogUtil.i("netty connect failure --> host:$mHost:$mPort")

                bindFailCallback("netty connect failure --> host:$mHost:$mPort")

                // close resets the state to 0 before reConnect, so the connect scheduled five
                // seconds later passes the state checks.
                close()

                future.channel().close()

                reConnect()
            }
        })
    }

    override fun unBind(context: Context) {
        // Cleared first so that reConnect and connect stop retrying while the group shuts down.
        mHost = null
        CacheManager.INSTANCE.reset()
        close()
        mGroup?.shutdownGracefully()?.addListener {
            LogUtil.i("netty shutdown")
        }
        // Nulling the group makes the next bind call setup again and build a new bootstrap.
        mGroup = null
        NettyService.Companion.stopService(context)
    }

    override fun sendMsg(nettyMsgEntity: NettyMsgEntity, callback: (NettyMsgSendCallback.() -> Unit)?) {
        sendMsg(MessageProtoBufBuilder.INSTANCE.createMessage(nettyMsgEntity), callback)
    }

    override fun sendAck(id: String, callback: (NettyMsgSendCallback.() -> Unit)?) {
        sendMsg(MessageProtoBufBuilder.INSTANCE.createAckMessage(id), callback)
    }

    override fun isConnected(): Boolean {
        return mConnectState == 2
    }

    /**
     * Only state 0 triggers a reconnect; every other state is ignored.
     */
    override fun onChanged(state: Int) {
        when (state) {
            0 -> reConnect()
            else -> {

            }
        }
    }

    @JvmName("authResult\$netty_protobuf_release")
    internal fun authResult(success: Boolean) {
        if (success) {
            LogUtil.i("netty auth successful")
            mConnectState = 2
            bindSuccessCallback()
            // Starts the heartbeat cycle right after authentication, but only if HeartbeatManager
            // reports that one is due.
            sendIdle()
        } else {
            authErrorCallback()
            // A rejected auth closes the channel but does not itself schedule reConnect.
            close()
        }
    }

    /**
     * Copies id, body, type, timestamp and confirm flag into the entity form used by the public
     * callback.
     */
    @JvmName("onMessageReceived\$netty_protobuf_release")
    internal fun onMessageReceived(msg: LogMessage) {
        val message = NettyMsgEntity()
        message.id = msg.messageId
        message.body = msg.body
        message.type = msg.type
        message.time = msg.timestamp
        message.confirm = msg.confirm
        messageReceivedCallback(message)
    }

    private fun sendAuth() {
        if (mAuthContent != null) {
            sendMsg(MessageProtoBufBuilder.INSTANCE.createAuthMessage(mAuthContent!!))
            AuthManager.INSTANCE.addWatch(this)
        }
    }

    private fun reConnect() {
        if (mHost != null && mAuthContent != null) {
            // Each call creates two new Timers: a close after 200 ms and a connect after 5000 ms.
            // The close runs first, so the connect starts from state 0.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    close()
                }
            }, 200)
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    connect()
                }
            }, 5000)
        }
    }

    private fun close() {
        mChannel?.close()
        mChannel = null
        HeartbeatManager.INSTANCE.reset()
        AckManager.INSTANCE.reset()
        AuthManager.INSTANCE.reset()
        mConnectState = 0
    }

    @JvmName("sendIdle\$netty_protobuf_release")
    internal fun sendIdle() {
        // After the heartbeat is sent, HeartbeatManager is given this client to watch.
        if (HeartbeatManager.INSTANCE.needSendHeartbeat()) {
            sendMsg(MessageProtoBufBuilder.INSTANCE.createHeartReqMessage())
            HeartbeatManager.INSTANCE.addWatch(this)
        }
    }

    /**
     * Delegates with needCache = true, so a failed write is queued in CacheManager instead of
     * being reported as a failure.
     */
    internal fun sendMsg(message: LogMessage, callback: (NettyMsgSendCallback.() -> Unit)? = null) = sendMsg(message, true, callback)

    internal fun sendMsg(message: LogMessage, needCache: Boolean = false, callback: (NettyMsgSendCallback.() -> Unit)? = null) {

        var nettyMsgSendCallback: NettyMsgSendCallback? = null
        // A send callback object exists only when the caller passed a DSL block; otherwise every
        // result notification below is skipped.
        callback?.let {
            nettyMsgSendCallback = NettyMsgSendCallback()
            it.invoke(nettyMsgSendCallback!!)
        }

        // Confirmed messages are registered by id before writing, so the ack can be matched even
        // if it arrives quickly.
        if (message.confirm) {
            AckManager.INSTANCE.add(message.messageId, nettyMsgSendCallback)
        }

        // writeAndFlush is reached only when a channel exists; a null channel makes chunk null,
        // and the run block below handles it.
        val chunk = mChannel?.writeAndFlush(message)

        chunk?.addListener(ChannelFutureListener { future ->
            if (future.isSuccess) {
                // A confirmed message reports success later, through AckManager, not when the
                // write completes.
                if (!message.confirm) {
                    nettyMsgSendCallback?.mResultAction?.invoke(true, null)
                }
                SendResultManager.INSTANCE.result(true)
            } else {
                // With needCache true, the failure is neither passed to the callback nor to
                // SendResultManager; the message and its callback are kept in CacheManager.
                if (needCache) {
                    CacheManager.INSTANCE.add(message, nettyMsgSendCallback)
                } else {
                    nettyMsgSendCallback?.mResultAction?.invoke(false, future.cause())
                    SendResultManager.INSTANCE.result(false, this)
                }
            }
        }) ?: run {
            // addListener returns a non-null future, so this branch runs only when there was no
            // channel; the failure cause is then null.
            if (needCache) {
                CacheManager.INSTANCE.add(message, nettyMsgSendCallback)
            } else {
                nettyMsgSendCallback?.mResultAction?.invoke(false, null)
                SendResultManager.INSTANCE.result(false, this)
            }
        }
    }

    /**
     * Collects settings without touching the client until build is called.
     */
    class Builder() {

        private var mHost: String? = null
        private var mPort: Int = 0
        private var mAuthContent: String? = null
        /**
         * The default heartbeat interval is 25, in whatever unit the channel initializer uses.
         */
        private var mHeartbeatInterval: Int = HEARTBEAT_INTERVAL
        private var mDebug: Boolean = false

        private var mNotificationId: Int = -1
        private var mNotification: Notification? = null

        companion object {
            const val HEARTBEAT_INTERVAL = 25
        }

        fun setHost(host: String, port: Int): Builder {
            mHost = host
            mPort = port
            return this
        }

        fun setAuthContent(authContent: String): Builder {
            mAuthContent = authContent
            return this
        }

        fun setHeartbeatInterval(heartbeatInterval: Int): Builder {
            mHeartbeatInterval = heartbeatInterval
            return this
        }

        fun setNotification(notificationId: Int, notification: Notification?): Builder {
            mNotificationId = notificationId
            mNotification = notification
            return this
        }

        fun enableDebug(debug: Boolean): Builder {
            mDebug = debug
            return this
        }

        /**
         * Assigning mDebug here runs its setter, so every build also reinitializes LogUtil.
         */
        fun build(): NettyProtoBufClient {
            return NettyProtoBufClient.INSTANCE.apply {
                mHost = this@Builder.mHost
                mPort = this@Builder.mPort
                mAuthContent = this@Builder.mAuthContent
                mHeartbeatInterval = this@Builder.mHeartbeatInterval
                mNotificationId = this@Builder.mNotificationId
                mNotification = this@Builder.mNotification
                mDebug = this@Builder.mDebug
            }
        }
    }
}
