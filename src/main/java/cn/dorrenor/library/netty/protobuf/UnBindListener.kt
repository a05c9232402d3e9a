/*
 * Netty future listener that only logs a shutdown message when the observed operation completes,
 * whatever its outcome.
 */
package cn.dorrenor.library.netty.protobuf

import com.bralevex.library.log.LogUtil

import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener

object UnBindListener : GenericFutureListener<Future<in Any>> {
    override fun operationComplete(future: Future<in Any>?) {
        LogUtil.i("netty shutdown")
    }
}
