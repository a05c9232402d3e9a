/*
 * Tracks failed sends in one shared instance; once failures pass MAX_COUNTS, it resets its state
 * and calls the client's onChanged with 0.
 */
package cn.dorrenor.library.netty.protobuf.manager

import cn.dorrenor.library.netty.protobuf.NettyProtoBufClient

class SendResultManager private constructor() {

    var counts = 0
    var flag = true

    companion object {
        const val MAX_COUNTS = 5

        val INSTANCE by lazy {
            SendResultManager()
        }
    }

    private fun reconnect(client: NettyProtoBufClient?) {
        reset()
        client?.onChanged(0)
    }

    private fun reset() {
        flag = true
        counts = 0
    }

    /**
     *
     * 发送成功时重置失败标记
     * 当连续发送数据出现失败时，计数器增加
     * 那么当失败计数超过 MAX_COUNTS 次时重置计数并通知客户端恢复通道
     *
     */
    fun result(isSuccess: Boolean, client: NettyProtoBufClient? = null) {
        if (isSuccess) {
            flag = true
        } else {
            if (!flag) {
                counts++
            } else {
                flag = false
            }
            // From a fresh state, seven failures in a row trip this check: the first only clears
            // flag, and the next six raise counts to 6, which exceeds 5. A success restores flag
            // but leaves counts unchanged.
            if (counts > MAX_COUNTS) {
                reconnect(client)
            }
        }
    }
}
