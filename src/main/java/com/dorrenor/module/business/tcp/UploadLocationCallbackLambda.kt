/*
 * Adapts callback registration into a function object: when invoked with a send callback, it
 * registers a SendResultLambda that logs this message's send outcome through util's logger.
 */
package com.dorrenor.module.business.tcp

import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.data.NettyMsgEntity

/**
 * 使用函数类作为回调
 *
 * @param util TcpUtil
 * @param msgEntity NettyMsgEntity
 */
class UploadLocationCallbackLambda constructor(

    val util: TcpUtil,

    val msgEntity: NettyMsgEntity

) : (NettyMsgSendCallback) -> Unit {

    override fun invoke(callback: NettyMsgSendCallback) {
        callback.onResult(SendResultLambda(this))
    }
}
