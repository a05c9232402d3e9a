/*
 * Handles the result of sending a location message: on failure, if the order status is 3, the
 * message and its location are cached through TcpMsgCacheModel, and every outcome is logged with
 * the message.
 */
package com.dorrenor.module.business.tcp

import android.content.Context

import cn.dorrenor.library.location.common.entity.SkioLocation
import cn.dorrenor.library.netty.callback.NettyMsgSendCallback
import cn.dorrenor.library.netty.data.NettyMsgEntity

import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.entity.UserEntity

/**
 * 使用函数类作为回调
 *
 * @param context Context
 * @param orderEntity OrderEntity
 * @param userEntity UserEntity
 * @param msgEntity NettyMsgEntity
 * @param locationEntity SkioLocation
 * @param util TcpUtil
 */
class UploadLocationLetLambda constructor(

    private val orderEntity: OrderEntity,

    private val msgEntity: NettyMsgEntity,

    private val util: TcpUtil,

    private val context: Context,

    private val userEntity: UserEntity,

    private val locationEntity: SkioLocation

) : (NettyMsgSendCallback) -> Unit {

    override fun invoke(callback: NettyMsgSendCallback) {
        // The Throwable argument is ignored; only the success flag decides caching and logging.
        callback.onResult { isSuccess, _ ->
            if (!isSuccess) {
                val orderStatus = orderEntity.orderStatus
                // The status is read when the result arrives, not when this object is built, and
                // only the value 3 leads to caching.
                if (orderStatus == 3) {
                    // 1.缓存发失败的轨迹点
                    TcpMsgCacheModel.instance.saveSendFailMsg(
                        msgEntity,
                        locationEntity
                    )
                }
            }

            // Logging runs after the caching step, so a failed point is cached before its failure
            // is logged.
            if (isSuccess) {

                util.logger.info("send success --> $msgEntity")

            } else {

                util.logger.info("send fail --> $msgEntity")

            }
        }
    }
}
