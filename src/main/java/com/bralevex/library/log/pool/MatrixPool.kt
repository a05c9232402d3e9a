/*
 * Pool of Matrix objects. acquire makes a new identity Matrix. process casts any pooled object to
 * Matrix and resets it to identity, so only Matrix objects may enter this pool.
 */
package com.bralevex.library.log.pool

import android.graphics.Matrix

/**
 * 简单的矩阵池，避免对象频繁创建、销毁
 */
class MatrixPool(maxSize: Int) : Pool(maxSize) {
    override fun process(obj: Any): Any {
        val matrix = obj as Matrix
        reset(matrix)
        return matrix
    }

    override fun acquire(): Matrix {
        return Matrix()
    }

    protected fun reset(matrix: Matrix): Matrix {
        matrix.reset()
        return matrix
    }
}
