/*
 * Finds a file extension for a Uri from two sources: the content resolver's MIME type and the
 * extension in the Uri's path. Content-scheme Uris ask the resolver first, and other Uris check
 * the path first. If both come back empty, the code takes the name of the file resolved from the
 * Uri and uses everything from its last "." onward. That last result keeps its leading dot, unlike
 * the first two.
 */
package com.bralevex.library.takephoto.fileprovider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.bralevex.library.util.file.FileHelper
import java.io.File

/**
 *  获取文件扩展名
 */
object MimeTypeUtil {

    /**
     * 截取文件名中最后一个 "." 起（含 "."）到结尾的部分
     */
    private fun getMimeTypeByFileName(fileName: String): String {
        val startIndex = fileName.lastIndexOf(".")
        val endIndex = fileName.length
        // The result keeps the leading ".", e.g. "a.jpg" gives ".jpg". A name with no "." gives
        // an empty string.
        if (startIndex < 0) return ""
        return fileName.substring(startIndex, endIndex)
    }

    /**
     * @return 返回文件扩展名，返回值 Nullable，请自行做好各种值的处理工作
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        var extension: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val mime = MimeTypeMap.getSingleton()
            extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
            if (TextUtils.isEmpty(extension)) {
                extension =
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
            }
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
            if (TextUtils.isEmpty(extension)) {
                extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(uri))
            }
        }

        if (TextUtils.isEmpty(extension)) {
            // takeIf turns an empty fallback into null, so the method returns null whenever none
            // of the three steps finds an extension.
            extension = getMimeTypeByFileName(FileHelper.getFileWithUri(context, uri)!!.name)
                .takeIf { it.isNotEmpty() }
        }

        return extension
    }
}
