/*
 * Converts a file-scheme Uri to a File, throwing IllegalArgumentException when the scheme differs
 * or the path is null.
 */
package com.bralevex.library.log.uri

import android.content.ContentResolver
import android.net.Uri

import java.io.File

fun Uri.toFile(): File {
    require(this.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $this" }
    requireNotNull(this.path) { "Uri path is null: $this" }
    return File(this.path!!)
}
