/*
 * Shared geometry helpers built on two pools created with size 16, one for Matrix and one for
 * RectF. The obtain methods hand out pooled objects, and callers give them back through the
 * matching recycle method. mapPoints borrows one Matrix and returns it to the pool itself. The
 * remaining methods are plain float math.
 */
package com.bralevex.library.log.geometry

import android.graphics.Matrix
import android.graphics.RectF
import com.bralevex.library.log.pool.MatrixPool
import com.bralevex.library.log.pool.RectFPool

/**
 * 几何相关的常用工具类
 */
object GeometryUtil {
    private val matrixPool = MatrixPool(16)
    private val rectFPool = RectFPool(16)

    fun obtainMatrix(): Matrix {
        return matrixPool.obtain() as Matrix
    }

    fun recycleMatrix(value: Matrix) {
        matrixPool.release(value)
    }

    fun copyMatrix(src: Matrix?): Matrix {
        val dest = obtainMatrix()
        src?.let { dest.set(it) }
        return dest
    }

    fun recycleRectF(value: RectF) {
        rectFPool.release(value)
    }

    fun obtainRectF(): RectF {
        return rectFPool.obtain() as RectF
    }

    /**
     * 获取Matrix中包含的缩放系数
     */
    fun getMatrixScale(mtx: Matrix?): FloatArray {
        var result: FloatArray
        if (mtx != null) {
            val matrixSrc: FloatArray = FloatArray(9)
            mtx.getValues(matrixSrc)
            // Entries 0 and 4 are the x and y scale slots of the 3x3 values. For example, a matrix
            // set with setScale(2f, 3f) gives [2, 3], and a null matrix gives [0, 0].
            result = floatArrayOf(matrixSrc[0], matrixSrc[4])
        } else {
            result = floatArrayOf(0f, 0f)
        }
        return result
    }

    /**
     * 获取两点间距离
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // The x term is computed in Float and the y term in Double before the square root. For
        // example, (0,0) to (3,4) gives 5.
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2).toDouble() * (y1 - y2)).toFloat()
    }

    fun obtainRect(left: Float, top: Float, right: Float, bottom: Float): RectF {
        val result = rectFPool.obtain() as RectF
        result.set(left, top, right, bottom)
        return result
    }

    /**
     * 用矩阵的逆矩阵映射点坐标
     */
    fun mapPoints(src: FloatArray?, curMatrix: Matrix?): FloatArray {
        var result: FloatArray
        if (src != null && curMatrix != null) {
            result = floatArrayOf(0f, 0f)
            val invert = obtainMatrix()
            curMatrix.invert(invert)
            // result holds two floats, so only the first point of src is mapped. For example, if
            // curMatrix translates by (10,5), then src (15,7) maps back to (5,2).
            invert.mapPoints(result, src)
            // The borrowed inverse goes back to the pool as soon as the point has been mapped.
            recycleMatrix(invert)
        } else {
            result = floatArrayOf(0f, 0f)
        }
        return result
    }

    /**
     * 获取两点间中点
     */
    fun midpoint(x1: Float, y1: Float, x2: Float, y2: Float): FloatArray {
        // For example, (0,0) and (4,6) give [2, 3].
        return floatArrayOf((x1 + x2) / 2, (y1 + y2) / 2)
    }
}
