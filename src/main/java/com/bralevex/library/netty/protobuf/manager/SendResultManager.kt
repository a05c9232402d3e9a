/*
 * Counts send failures and reports onChanged(0) to the client once they exceed MAX_COUNTS, then
 * starts counting again.
 */
package com.bralevex.library.netty.protobuf.manager

import com.bralevex.library.netty.protobuf.NettyProtoBufClient

class SendResultManager private constructor() {
    private var counts = 0
    private var flag = true

    private fun reconnect(nettyProtoBufClient: NettyProtoBufClient?) {
        reset()
        nettyProtoBufClient?.onChanged(0)
    }

    private fun reset() {
        flag = true
        counts = 0
    }

    /**
     * The first failure after a success only clears flag, and later failures raise counts, which a
     * success does not lower. Example from a fresh state: seven failures in a row give flag false
     * and then counts 1 to 6, and at 6 > 5 the client is told to reconnect.
     */
    fun result(isSuccess: Boolean, nettyProtoBufClient: NettyProtoBufClient? = null) {
        if (isSuccess) {
            flag = true
        } else {
            if (!flag) {
                counts++
            } else {
                flag = false
            }
            if (counts > MAX_COUNTS) {
                reconnect(nettyProtoBufClient)
            }
        }
    }

    companion object {
        val INSTANCE: SendResultManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SendResultManager()
        }
        private const val MAX_COUNTS = 5
    }
}
