/*
 * Turns drawable resources into bitmaps and shrinks bitmaps to JPEG bytes under a byte limit.
 * getBitmap draws a vector drawable onto a new ARGB_8888 bitmap of the drawable's intrinsic size.
 * getBitmapAfterCompress re-encodes a bitmap at lower and lower JPEG quality until the output
 * fits. The two methods share no state.
 */
package com.bralevex.library.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import java.io.ByteArrayOutputStream

object ImageUtil {
    /**
     * Returns null when VectorDrawableCompat.create yields no drawable for the id; otherwise the
     * new bitmap takes the drawable's intrinsic width and height.
     */
    fun getBitmap(context: Context, @DrawableRes id: Int): Bitmap? {
        var drawable: Drawable? = null
        drawable = VectorDrawableCompat.create(context.resources, id, null)
        val bitmap: Bitmap? = null
        if (drawable == null) {
            return bitmap
        }
        //创建一个和图片大小一样的空白bitmap，再把drawable画上去，避免强转BitmapDrawable失败
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap1 = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap1)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap1
    }

    /**
     * 图片压缩
     * @param oriBitmap  bitmap对象
     * @param size  图片大小,单位字节
     */
    fun getBitmapAfterCompress(oriBitmap: Bitmap, size:Long): ByteArray
    {
        // Quality starts at 100 and drops by 16 each pass, so at most seven encodings run: 100,
        // 84, 68, 52, 36, 20 and 4. Any error gives an empty array. The finally block always
        // recycles oriBitmap, so callers must not use it afterwards.
        var baos: ByteArrayOutputStream? = null
        try
        {
            baos = ByteArrayOutputStream()
            var option = 100
            oriBitmap.compress(Bitmap.CompressFormat.JPEG, option, baos)
            //如果图片大于size,进行压缩
            while (baos.toByteArray().size > size)
            {
                option -= 16
                // Checked before the reset, so running out of quality without meeting size returns
                // the last attempt.
                if (option <= 0){
                    break
                }
                baos.reset()//重置baos
                oriBitmap.compress(Bitmap.CompressFormat.JPEG, option, baos)
            }
            return baos.toByteArray()
        }
        catch (e: OutOfMemoryError){
        }
        catch (e:Throwable){
        }
        finally
        {
            //回收bitmap对象
            oriBitmap.recycle()
            if (baos != null){
                try
                {
                    baos.close()
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
        return ByteArray(0)
    }
}
