package com.bralevex.library.util.file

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
}
