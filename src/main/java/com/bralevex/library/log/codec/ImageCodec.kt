package com.bralevex.library.log.codec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmap <-> Base64 text for the web page bridge. A "data:image/...;base64," prefix is accepted
 * when decoding.
 */
object ImageCodec {

    @JvmStatic
    fun encodeToBase64(context: Context, bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // JPEG has no alpha channel, so transparent areas come out opaque.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        // NO_WRAP keeps the text on one line, with no line breaks added.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * @return the image, or null when the text is empty or not an image
     */
    @JvmStatic
    fun decodeBase64(context: Context, base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) {
            return null
        }
        return try {
            // Text without "base64," is decoded whole, since substringAfter then returns the full
            // string.
            val data = base64.substringAfter("base64,")
            val bytes = Base64.decode(data, Base64.DEFAULT)
            // Returns null for bytes that are not an image. Malformed Base64 throws
            // IllegalArgumentException, caught below.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
