/*
 * Works out a file extension for a Uri, despite the MIME naming. It tries two sources: the
 * resolver's MIME type mapped back to an extension, and the extension in the Uri's path. The
 * scheme sets which of the two comes first. If both fail, it falls back to the name of the file
 * that FileHelper resolves.
 */
package com.valtevik.library.fileprovider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bralevex.library.util.file.FileHelper
import java.io.File

/**
 * 辅助工具类, 用于判断文件MimeType类型
 */
object MimeTypeUtil {
    private fun getMimeTypeByFileName(fileUrl: String): String {
        // Keeps everything from the first dot, dot included, so "a.tar.gz" gives ".tar.gz". A name
        // with no dot gives an empty string.
        val index: Int = fileUrl.indexOf(".")
        if (index < 0) return ""
        return fileUrl.substring(index, fileUrl.length)
    }

    fun getMimeType(context: Context, fileUri: Uri): String? {
        var fileName: String? = null
        // A content Uri tries the resolver's MIME type first, and any other scheme tries the path
        // first. Each falls back to the other.
        if ("content" == fileUri.scheme) {
            val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
            val contentResolver: ContentResolver = context.contentResolver
            fileName = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(fileUri))
            if (TextUtils.isEmpty(fileName)) {
                // Wrapping the path in a file Uri lets getFileExtensionFromUrl parse it as a URL.
                fileName = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(fileUri.path)).toString())
            }
        } else {
            fileName = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(fileUri.path)).toString())
            if (TextUtils.isEmpty(fileName)) {
                val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
                val contentResolver: ContentResolver = context.contentResolver
                fileName = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(fileUri))
            }
        }

        // 当都识别不了时, 直接通过原始的文件进行判断
        if (TextUtils.isEmpty(fileName)) {
            // The !! throws if FileHelper gives no file. Unlike the results above, this one keeps
            // its leading dot.
            val fileInfo: File = FileHelper.getFileWithUri(context, fileUri)!!
            fileName = getMimeTypeByFileName(fileInfo.name)
        }
        return fileName
    }
}
