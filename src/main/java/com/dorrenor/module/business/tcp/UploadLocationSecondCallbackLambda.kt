/*
 * Same shape as UploadLocationCallbackLambda, but registers SendSecondResultLambda, which reads
 * util and msgEntity back through this instance to log the send outcome.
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
class UploadLocationSecondCallbackLambda constructor(

    val util: TcpUtil,

    val msgEntity: NettyMsgEntity

) : (NettyMsgSendCallback) -> Unit {

    override fun invoke(callback: NettyMsgSendCallback) {
        callback.onResult(SendSecondResultLambda(this))
    }
}
