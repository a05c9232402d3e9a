/*
 * Draws the source bitmap through a shader onto a pooled ARGB_8888 bitmap of the same size,
 * clipped to a rounded rectangle; equals, hashCode and the disk cache key all include the radius,
 * so Glide caches each radius separately.
 */
package com.bralevex.library.log.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds the corners of a Glide bitmap with the given radius in px (GlideLoader.loadRounded).
 */
class RoundedTransformation(private val radius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The requested outWidth and outHeight are ignored; the result keeps the source's own
        // size.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is RoundedTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // Four bytes of the float radius follow the class name, so e.g. 8f and 12f give different
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    companion object {
        private const val ID = "com.bralevex.library.log.image.RoundedTransformation"
    }
}
