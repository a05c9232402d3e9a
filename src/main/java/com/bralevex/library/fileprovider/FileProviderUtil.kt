/*
 * Builds the FileProvider authority by appending ".fileprovider" to the app's package name.
 */
package com.bralevex.library.fileprovider

import android.content.Context

object FileProviderUtil {
    fun getFileProviderName(context: Context): String {
        return context.packageName.toString() + ".fileprovider"
    }

}
