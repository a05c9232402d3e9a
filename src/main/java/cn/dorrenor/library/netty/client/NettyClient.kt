/*
 * Abstract messaging client. bind takes a lambda that receives a NettyCallback, and unBind
 * releases the binding. The send and ack methods do nothing unless a subclass overrides them.
 */
package cn.dorrenor.library.netty.client

import android.content.Context

import androidx.annotation.Keep

import cn.dorrenor.library.netty.callback.NettyCallback
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.data.NettyMsgEntity

@Keep
abstract class NettyClient {
    /**
     * 绑定
     */
    abstract fun bind(context: Context, callback:((NettyCallback)-> Unit))


    /**
     * 解绑
     */
    abstract fun unBind(context: Context)


    /**
     * 发送消息
     */
    open fun sendMsg(text:String, topic:String, callback:(NettyMsgSendCallback.() -> Unit)? = null){}

    /**
     * The optional callback is a lambda run with NettyMsgSendCallback as its receiver.
     */
    open fun sendMsg(nettyMsgEntity: NettyMsgEntity, callback:(NettyMsgSendCallback.() -> Unit)? = null){}

    /**
     * 发送Ack
     */
    open fun sendAck(id:String, callback: (NettyMsgSendCallback.() -> Unit)? = null){}


    /**
     * 是否已连接
     */
    abstract fun isConnected():Boolean
}
