package com.bralevex.library.util.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.Closeable
import java.io.File
import java.io.IOException

/**
 * Plain file helpers; none of them throws.
 */
object FileHelper {

    /**
     * Deletes a file, or a directory with everything in it.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return false
        }
        return file.deleteRecursively()
    }

    /**
     * Deletes a file, then its folder too if that is left empty.
     */
    @JvmStatic
    fun deleteFileAndNullParent(file: File?) {
        if (file == null) return
        deleteFile(file)
        val parent = file.parentFile
        if (parent != null && parent.list()?.isEmpty() == true) {
            parent.delete()
        }
    }

    /**
     * True when the folder exists (and is a folder).
     */
    @JvmStatic
    fun checkDir(dir: File?): Boolean = dir != null && dir.exists() && dir.isDirectory

    /**
     * Empties a directory but keeps the directory itself.
     */
    @JvmStatic
    fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
    /**
     * The app's cache directory (photos and video frames are written under it).
     */
    @JvmStatic
    fun getCacheDir(context: Context): File? = context.cacheDir

    /**
     * The folder that holds the photo directory: the app's cache directory.
     */
    @JvmStatic
    fun getImageDir(context: Context): String = context.cacheDir.absolutePath

    /**
     * The path of the file behind a picked video's uri; null if none.
     */
    @JvmStatic
    fun getVideoFilePathWithUri(context: Context, uri: Uri?): String? = getFileWithUri(context, uri)?.absolutePath

    /**
     * The file behind a file:// or content:// uri (content: through its _data column); null if none.
     */
    @JvmStatic
    fun getFileWithUri(context: Context, uri: Uri?): File? {
        if (uri == null) {
            return null
        }
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?: return null
            try {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) {
                        return cursor.getString(index)?.let { File(it) }
                    }
                }
            } finally {
                cursor.close()
            }
        }
        return null
    }

    /**
     * Whether the shared external storage is mounted (readable and writable).
     */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
