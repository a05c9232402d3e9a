/*
 * A Glide bitmap transformation that center-crops the source to the requested size and then paints
 * it into an ARGB_8888 bitmap with rounded corners. The constructor converts the dp radius to
 * pixels using the system display density and stores it in a companion field. As a result, every
 * instance draws with the radius from the most recent construction. transform passes the
 * center-cropped bitmap to createRoundedBitmap, which takes a target from the pool when it can.
 */
package com.bralevex.library.log.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class RoundedCornersTransformation(radiusDp: Int) : BitmapTransformation() {

    companion object {

        // Corner radius in px, shared by all instances
        var radius: Float = 0f
            private set

        private fun createRoundedBitmap(pool: BitmapPool, out: Bitmap?): Bitmap? {
            if (out == null) {
                return null
            }

            // pool.get may hand back a recycled bitmap of the same size and config; if it gives
            // null, a new bitmap is created.
            var roundBitmap = pool.get(out.width, out.height, Bitmap.Config.ARGB_8888)
            if (roundBitmap == null) {
                roundBitmap = Bitmap.createBitmap(out.width, out.height, Bitmap.Config.ARGB_8888)
            }

            if (roundBitmap == null) {
                throw NullPointerException();
            }

            val canvas = Canvas(roundBitmap)
            val paint = Paint()
            // The CLAMP shader maps the source pixel for pixel onto the canvas. Drawing a rounded
            // rectangle over the full bounds therefore paints only the area inside the rounded
            // outline, e.g. a 24 px arc is cut at each corner.
            paint.shader = BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rect = RectF(0f, 0f, out.width.toFloat(), out.height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
            return roundBitmap
        }
    }

    init {
        // E.g. radiusDp 8 at density 2.75 gives 22 px.
        radius = Resources.getSystem().displayMetrics.density * radiusDp
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val out = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight)
        return createRoundedBitmap(pool, out)
    }


}
