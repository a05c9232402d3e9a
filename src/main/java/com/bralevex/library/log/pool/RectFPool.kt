/*
 * Pool of RectF objects. acquire makes a new RectF, and process casts a pooled object to RectF and
 * sets all four edges to zero. Only RectF objects may enter this pool.
 */
package com.bralevex.library.log.pool

import android.graphics.RectF

/**
 * RectF 对象池，避免对象频繁创建、销毁
 */
class RectFPool(maxSize: Int) : Pool(maxSize) {
    override fun process(obj: Any): Any {
        val matrix = obj as RectF
        reset(matrix)
        return matrix
    }

    override fun acquire(): RectF {
        return RectF()
    }

    protected fun reset(matrix: RectF): RectF {
        matrix.setEmpty()
        return matrix
    }
}
