package com.bralevex.library.log.pool

/**
 * 简单的对象池：obtain 取出一个对象（池空时由 acquire 新建），release 经 process 复位后放回，最多保留 maxSize 个
 */
abstract class Pool(private val maxSize: Int) {
    private val pool = ArrayList<Any>(maxSize)

    /**
     * Resets an object handed back, before it is kept for reuse.
     */
    abstract fun process(obj: Any): Any

    /**
     * Creates a new object when the pool holds none.
     */
    abstract fun acquire(): Any

    @Synchronized
    fun obtain(): Any {
        return if (pool.isEmpty()) acquire() else pool.removeAt(pool.size - 1)
    }

    @Synchronized
    fun release(obj: Any) {
        if (pool.size < maxSize) {
            pool.add(process(obj))
        }
    }
}
