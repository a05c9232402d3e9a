package com.bralevex.library.netty.protobuf.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The client's two pools: one boss thread for connecting, a worker pool for sending.
 */
class ExecutorFactory {
    private var bossPool: ExecutorService? = null
    private var workPool: ExecutorService? = null

    fun initBossLoopGroup() {
        bossPool = Executors.newSingleThreadExecutor(NamedThreadFactory("NettyBoss"))
    }

    fun initWorkLoopGroup(size: Int) {
        workPool = Executors.newFixedThreadPool(size, NamedThreadFactory("NettyWork"))
    }

    fun execBossTask(r: Runnable) {
        bossPool?.execute(r)
    }

    fun execWorkTask(r: Runnable) {
        workPool?.execute(r)
    }

    fun destroy() {
        bossPool?.shutdownNow()
        bossPool = null
        workPool?.shutdownNow()
        workPool = null
    }
}
