/*
 * RxJava Consumer that receives an HttpResult of OrderEntity, possibly null, and discards it.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.bralevex.library.baselibrary.http.HttpResult
import io.reactivex.functions.Consumer

object OrderResultConsumer : Consumer<HttpResult<OrderEntity>> {
    override fun accept(t: HttpResult<OrderEntity>?) {}
}
