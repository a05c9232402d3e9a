/*
 * Finds a file extension for a Uri, despite the MIME naming, trying the resolver's MIME type and
 * the path in an order set by the scheme. If both fail, it falls back to the name of the File that
 * FileHelper resolves.
 */
package com.bralevex.library.fileprovider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bralevex.library.util.file.FileHelper as FileUtil
import java.io.File

object MimeTypeUtil {

    fun getMimeType(context: Context, uri: Uri): String? {
        var extension: String? = null
        // Content URIs ask the resolver first, and every other scheme tries the path first.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))
            if (TextUtils.isEmpty(extension)) {
                // Wrapping the path as a file Uri gives getFileExtensionFromUrl a URL string to
                // parse; a null path makes !! throw.
                extension = MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(
                        File(
                            uri.path!!
                        )
                    ).toString()
                )
            }
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(
                Uri.fromFile(
                    File(
                        uri.getPath()!!
                    )
                ).toString()
            )
            if (TextUtils.isEmpty(extension)) {
                extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(uri))
            }
        }

        // isEmpty covers both null and "" results from the earlier lookups.
        if (TextUtils.isEmpty(extension)) {
            val file = FileUtil.getFileWithUri(context, uri)
            extension = getMimeTypeByFileName(file!!.name)
        }
        return extension
    }

    /**
     * Takes everything from the first dot, the dot included: "report.tar.gz" gives ".tar.gz", and
     * a name with no dot gives "".
     */
    private fun getMimeTypeByFileName(name: String): String {
        val start = name.indexOf(".");//获取从"."开始截取字符串
        if (start < 0) return ""
        val end = name.length;//截取到字符串的最后一个字符，也可以指定位置
        return name.substring(start, end)
    }


}
