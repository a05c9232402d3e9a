/*
 * Decodes the image behind a uri. A null stream, undecodable data or any thrown exception gives
 * null, and use closes the stream.
 */
package com.bralevex.library.takephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object TakePhotoUtil {

    /**
     * 读取 uri 指向的图片，读不到时返回 null
     */
    @JvmStatic
    fun uri2Bitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
