/*
 * Singleton Netty TCP client that connects to a configured host, authenticates with a protobuf
 * message, then starts heartbeats and passes received messages to a set of callbacks. The Builder
 * writes settings into the shared INSTANCE, and bind checks them, creates the bootstrap once and
 * starts NettyService. connect runs doConnect on the boss executor; a successful connect sends
 * auth, and authResult then marks the client connected and starts heartbeats. A failed connect, or
 * a state change reported as 0, calls close and schedules a reconnect 10 seconds later. Outgoing
 * messages end in sendMsg(LogMessage, noAck, callback), which hands a closure to the work
 * executor.
 */
package com.bralevex.library.netty.protobuf

import android.app.Notification
import android.content.Context

import androidx.annotation.Keep

import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.message3.LogMessage
import cn.dorrenor.library.netty.callback.NettyCallback
import com.bralevex.library.netty.callback.NettyConnectStateChangedListener
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.client.NettyClient
import cn.dorrenor.library.netty.data.NettyMsgEntity
import com.bralevex.library.netty.protobuf.handler.VenusChannelInitializerHandler
import com.bralevex.library.netty.protobuf.manager.AckManager
import com.bralevex.library.netty.protobuf.manager.AuthManager
import com.bralevex.library.netty.protobuf.manager.CacheManager
import com.bralevex.library.netty.protobuf.manager.HeartbeatManager
import com.bralevex.library.netty.protobuf.request.MessageProtoBufBuilder
import com.bralevex.library.netty.protobuf.util.ExecutorFactory

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel

import java.net.InetSocketAddress
import java.util.Timer
import java.util.TimerTask

@Keep
class NettyProtoBufClient private constructor() : NettyClient(),
        NettyConnectStateChangedListener {

    //region 属性

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so only one instance is ever created; every
         * Builder.build writes into this same object and overwrites earlier settings.
         */
        val INSTANCE: NettyProtoBufClient by lazy {
            NettyProtoBufClient()
        }
    }

    private var mHost: String? = null
    private var mPort: Int = 0
    /**
     * Read only when setup creates the channel initializer, so a later change takes effect only
     * after unBind clears mGroup and bind runs setup again.
     */
    internal var mHeartbeatInterval = 0
    internal var mDebug = false
    internal var mAuthContent: String? = null
    // 0 = not connected, 1 = connecting, 2 = connected, 3 = reconnecting
    private var mConnectState = 0;
    /**
     * Set when a connect succeeds and cleared by close.
     */
    internal var mChannel: Channel? = null
    private var mGroup: EventLoopGroup? = null
    private var mBootstrap: Bootstrap? = null
    /**
     * Every callback helper checks isInitialized, so events before the first bind are dropped.
     */
    internal lateinit var mNettyListener: NettyCallback
    private var mNotificationId = -1
    private var mNotification: Notification? = null
    /**
     * Created in initPool and destroyed in unBind; while it is null, connect and sendMsg do
     * nothing because of the safe calls.
     */
    var mPoolFactory: ExecutorFactory? = null

    //endregion

    //region 连接相关

    private fun setup() {
        initPool()
        mConnectState = 0
        // Four event-loop threads; the bootstrap disables Nagle batching and gives each connect
        // attempt 10000 ms before it fails.
        mGroup = NioEventLoopGroup(4)
        mBootstrap = Bootstrap()
                .group(mGroup)
                .channel(NioSocketChannel::class.java)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option<Int>(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(VenusChannelInitializerHandler(this, mHeartbeatInterval))
    }

    private fun initPool() {
        if (null == mPoolFactory) {
            mPoolFactory = ExecutorFactory()
            mPoolFactory?.initBossLoopGroup()
            mPoolFactory?.initWorkLoopGroup(5)
        }
    }

    private fun doConnect() {
        LogUtil.i("do connect")
        // Both values are required, and the close callback reports the missing ones instead of an
        // attempt being made.
        if (mHost == null || mAuthContent == null) {
            val connectFailMsg = "mHost or mAuthContent is null"
            LogUtil.e(connectFailMsg)
            mConnectState = 0
            closeCallback()
            return
        }
        // States 0 and 3 fall through, so a connect scheduled by reConnect (state 3) proceeds,
        // while a second call during an attempt or an open connection returns.
        if (mConnectState == 2) {
            val connectedMsg = "netty is connected"
            LogUtil.i(connectedMsg)
            return
        }
        if (mConnectState == 1) {
            val connectingMsg = "netty is connecting..."
            LogUtil.i(connectingMsg)
            return
        }
        mConnectState = 1
        val HLogMsg = "netty connecting..."
        LogUtil.i(HLogMsg)
        if (mBootstrap == null) {
            return
        }
        val future: ChannelFuture? = mBootstrap?.connect(InetSocketAddress(mHost, mPort))
        if (future == null) {
            return
        }
        // Runs on a Netty event-loop thread once the attempt finishes or hits the 10 s timeout.
        future.addListener(object : ChannelFutureListener {
            override fun operationComplete(future: ChannelFuture) {
                if (future.isSuccess) {
                    val successMsg = "netty connect successful --> host:$mHost:$mPort"
                    LogUtil.i(successMsg)
                    mChannel = future.channel()
                    val channelIdMsg = "Channel id --> " + future.channel().id()
                    LogUtil.i(channelIdMsg)
                    addHandler()
                    // The state stays at 1 (connecting) until authResult reports the outcome.
                    sendAuth()
                } else {
                    val failMsg = "netty connect failure --> host:$mHost:$mPort"
                    LogUtil.i(failMsg)
                    bindFailCallback(failMsg)
                    // close resets the state to 0, which reConnect requires before it schedules
                    // another attempt.
                    close()
                    future.channel().close()
                    reConnect()
                }
            }
        })
    }

    private fun addHandler() {
    }

    private fun removeHandler() {
    }

    /**
     * The connect work is handed to the boss executor, so the caller's thread never blocks on the
     * socket.
     */
    internal fun connect() {
        mPoolFactory?.execBossTask(Runnable {
            doConnect()
        })

    }

    /**
     * Success sets state 2, so isConnected turns true before the bind-success callback runs;
     * failure closes without a reconnect and leaves the state at 0.
     */
    internal fun authResult(authSuccess: Boolean) {
        if (authSuccess) {
            LogUtil.i("netty auth successful")
            mConnectState = 2
            bindSuccessCallback()
            sendIdle()
        } else {
            authErrorCallback()
            close()
        }
    }

    /**
     * sendAuth
     * 发送认证
     */
    private fun sendAuth() {
        mAuthContent?.let {
            // The auth message is sent with noAck false and also passed to its closure.
            var authMessage = MessageProtoBufBuilder.createAuthMessage(it)
            sendMsg(message = authMessage, noAck = false,  callback = NettyProtoBufClientSendAuthClosure1x1(authMessage))
            //监听认证
            AuthManager.INSTANCE.addWatch(this)
        }
    }

    /**
     * sendIdle
     * 发送心跳
     */
    internal fun sendIdle() {
        // A heartbeat is sent and watched only when HeartbeatManager reports that one is due.
        if (HeartbeatManager.INSTANCE.needSendHeartbeat()) {
            val heartMessage = MessageProtoBufBuilder.createHeartReqMessage()
            sendMsg(heartMessage, false, NettyProtoBufClientSendIdleClosure(heartMessage))
            HeartbeatManager.INSTANCE.addWatch(this)
        }

    }

    /**
     * close
     * 关闭连接
     */
    private fun close() {
        // The channel is closed and all three managers are reset before the state returns to 0; no
        // close callback is fired here.
        removeHandler()
        mChannel?.close()
        mChannel = null
        HeartbeatManager.INSTANCE.reset()
        AckManager.INSTANCE.reset()
        AuthManager.INSTANCE.reset()
        mConnectState = 0
    }

    //endregion

    //region 重连

    override fun onChanged(state: Int) {
        // Only state 0 leads to a teardown and reconnect; other values are ignored.
        if (state == 0) {
            close()
            reConnect()
        }
    }

    /**
     * Synchronized on the instance, so concurrent callers pass the 0-to-3 change one at a time.
     */
    @Synchronized
    private fun reConnect() {
        if (mHost == null || mAuthContent == null) {
            return
        }
        // Once the state is 3, further calls skip scheduling until close or a new attempt changes
        // the state.
        if (mConnectState == 0) {
            if (mConnectState == 3) {
                val connectingMsg = "netty is reconnecting"
                LogUtil.i(connectingMsg)
            } else {
                mConnectState = 3
                val reconnectingMsg = "netty reconnecting..."
                LogUtil.i(reconnectingMsg)
                // Each reconnect creates its own Timer, whose thread calls connect after 10000 ms.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        connect()
                    }
                }, 10000)
            }
        }
    }

    //endregion

    //region open api

    override fun isConnected(): Boolean {
        return mConnectState == 2
    }

    override fun bind(context: Context, nettyCallback: NettyCallback.() -> Unit) {
        // The DSL block is applied to a fresh NettyCallback, replacing the old listener before
        // validation, so a bind failure reaches the new callbacks.
        mNettyListener = NettyCallback().also(nettyCallback)
        if (mHost == null) {
            bindFailCallback("host is null")
            return
        }
        if (mAuthContent == null) {
            bindFailCallback("authContent is null")
            return
        }
        // The bootstrap is created only on the first bind or after unBind has set mGroup to null.
        if (null == mGroup) {
            setup()
        }
        NettyService.startService(context, mNotificationId, mNotification)
    }

    override fun unBind(context: Context) {
        // Clearing mHost makes reConnect return early, and once mPoolFactory is null, any timer
        // already scheduled calls connect without effect.
        mHost = null
        CacheManager.INSTANCE.reset()
        close()
        // Shutdown is asynchronous; the listener only logs when it completes.
        mGroup?.shutdownGracefully()?.addListener {
            LogUtil.i("netty shutdown")
        }
        mGroup = null
        mPoolFactory?.destroy()
        mPoolFactory = null
        NettyService.stopService(context)
    }

    /**
     * Public messages ask for acknowledgement (noAck false).
     */
    override fun sendMsg(nettyMsgEntity: NettyMsgEntity, callback: (NettyMsgSendCallback.() -> Unit)?) {
        sendMsg(nettyMsgEntity, false, callback)
    }

    fun sendMsg(nettyMsgEntity: NettyMsgEntity, noAck: Boolean, callback: (NettyMsgSendCallback.() -> Unit)?) {
        sendMsg(MessageProtoBufBuilder.createMessage(nettyMsgEntity), noAck, callback)
    }

    override fun sendAck(id: String, callback: (NettyMsgSendCallback.() -> Unit)?) {
        // The two-argument LogMessage overload applies, so the ack is sent with noAck true.
        sendMsg(MessageProtoBufBuilder.createAckMessage(id), callback)
    }

    /**
     * Copies the protobuf fields into the public entity type before the message-received callback
     * is invoked.
     */
    internal fun onMessageReceived(msg: LogMessage) {
        val entity = NettyMsgEntity()
        entity.id = msg.messageId
        entity.body = msg.body
        entity.type = msg.type
        entity.time = msg.timestamp
        entity.confirm = msg.confirm
        messageReceivedCallback(entity)
    }

    /**
     * Sends with noAck true, unlike the overload below, whose default is false.
     */
    internal fun sendMsg(message: LogMessage, callback: (NettyMsgSendCallback.() -> Unit)? = null) {
        sendMsg(message, true, callback)
    }

    internal fun sendMsg(message: LogMessage, noAck: Boolean = false, callback: (NettyMsgSendCallback.() -> Unit)? = null) {
        try {
            // The closure runs on a work-executor thread; exceptions and OutOfMemoryError thrown
            // while submitting are caught and dropped here.
            mPoolFactory?.execWorkTask(NettyProtoBufClientSendMsgClosure(this, callback, message, noAck))
        } catch (e: Exception) {

        } catch (o: OutOfMemoryError) {

        }
    }


    //endregion

    //region 设置

    private fun setMDebug(debug: Boolean) {
        mDebug = debug
        // Logging is reconfigured each time build applies the debug flag.
        LogUtil.init(mDebug)
    }

    //endregion

    //region 回调

    private fun bindSuccessCallback() {
        // Each helper invokes its action only if both the listener and that action are set.
        if (::mNettyListener.isInitialized) {
            mNettyListener.mBindSuccessAction?.invoke()
        }
    }

    private fun messageReceivedCallback(mMsgEntity: NettyMsgEntity) {
        if (::mNettyListener.isInitialized) {
            mNettyListener.mMessageReceivedAction?.invoke(mMsgEntity)
        }
    }

    private fun bindFailCallback(error: String) {
        if (::mNettyListener.isInitialized) {
            mNettyListener.mBindFailAction?.invoke(error)
        }
    }


    private fun authErrorCallback() {
        if (::mNettyListener.isInitialized) {
            mNettyListener.mAuthErrorAction?.invoke()
        }
    }

    private fun closeCallback() {
        if (::mNettyListener.isInitialized) {
            mNettyListener.mCloseAction?.invoke()
        }
    }

    //endregion

    //region Builder

    class Builder {

        companion object {
            /**
             * Used as the interval whenever setHeartbeatInterval is not called.
             */
            const val HEARTBEAT_INTERVAL = 25
        }

        private var mHost: String? = null
        private var mPort: Int = 0
        private var mHeartbeatInterval: Int = HEARTBEAT_INTERVAL
        private var mDebug = false
        private var mAuthContent: String? = null
        /**
         * Stays -1 unless setNotification is called, and is passed as-is to
         * NettyService.startService.
         */
        private var mNotificationId = -1
        private var mNotification: Notification? = null

        fun setHost(host: String, port: Int): Builder {
            this.mHost = host
            this.mPort = port
            return this
        }


        fun enableDebug(enable: Boolean): Builder {
            mDebug = enable
            return this
        }


        fun setAuthContent(authContent: String): Builder {
            mAuthContent = authContent
            return this
        }

        fun setHeartbeatInterval(heartbeat: Int): Builder {
            mHeartbeatInterval = heartbeat
            return this
        }

        fun setNotification(notificationId: Int, notification: Notification?): Builder {
            this.mNotificationId = notificationId
            this.mNotification = notification
            return this
        }

        /**
         * No checks are made here; a missing host or auth content is reported only later by bind.
         */
        fun build(): NettyProtoBufClient {
            NettyProtoBufClient.INSTANCE.let {
                it.mHost = mHost
                it.mPort = mPort
                it.mAuthContent = mAuthContent
                it.mHeartbeatInterval = mHeartbeatInterval
                it.mNotificationId = mNotificationId
                it.mNotification = mNotification
                it.setMDebug(mDebug)
                return it
            }
        }
    }

    //endregion
}
