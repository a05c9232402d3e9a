package com.bralevex.library.netty.protobuf.util

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of a pool "<name>-<n>" so they can be told apart in logs.
 */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(r, name + "-" + count.incrementAndGet())
    }
}
