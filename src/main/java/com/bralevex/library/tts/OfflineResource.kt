/*
 * Copies two bundled asset files into a writable directory when the object is built, and keeps
 * their full paths in textFilename and modelFilename. Construction runs in declaration order. The
 * application context is stored first, then createTmpDir picks a folder under the internal files
 * dir, falling back to the external files dir. Only after that does the init block call
 * setOfflineVoiceType, which sends each file through copyAssetsFile and copyFromAssets. The
 * companion helpers hold no state and can be used without an instance.
 */
package com.bralevex.library.tts

import android.content.Context
import android.content.res.AssetManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class OfflineResource(context: Context): IOfflineResourceConst {
    companion object {

        /**
         * Returns true when the directory already exists or mkdirs creates it, and false when
         * creation fails.
         */
        fun makeDir(dirPath: String): Boolean {
            val file = File(dirPath)
            return if (!file.exists()) file.mkdirs() else true
        }


        /**
         * Copies an asset to [dest]; an existing file is only replaced when [isCover] is set.
         */
        fun copyFromAssets(assets: AssetManager, source: String?, dest: String, isCover: Boolean) {
            val file = File(dest)
            // Reduces to isCover or a missing destination, so an existing file is left untouched
            // unless overwriting is requested.
            if (isCover || !isCover && !file.exists()) {
                var `is`: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    `is` = assets.open(source!!)
                    val path = dest
                    fos = FileOutputStream(path)
                    val buffer = ByteArray(1024)
                    var size = 0
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the bytes actually read.
                    size = `is`.read(buffer, 0, 1024)
                    while (size >= 0) {
                        fos.write(buffer, 0, size)
                        size = `is`.read(buffer, 0, 1024)
                    }
                } catch (e: Exception) {
                    // A failed open or write is only logged; a partial destination file is removed
                    // so the next start copies it again.
                    e.printStackTrace()
                    if (fos != null) file.delete()
                } finally {
                    // The nested finally closes the input even if closing the output throws.
                    try {
                        fos?.close()
                    } finally {
                        `is`?.close()
                    }
                }
            }
        }

        fun fileCanRead(filename: String): Boolean {
            return File(filename).canRead()
        }

        /**
         * Throws RuntimeException when neither the internal nor the external folder can be made,
         * so constructing OfflineResource fails with it.
         */
        fun createTmpDir(context: Context): String {
            var fullName = "${context.filesDir}/marsTTs"
            if (!makeDir(fullName)) {
                val externalFullName = context.getExternalFilesDir("marsTTs")?.absolutePath
                if (externalFullName == null || !makeDir(externalFullName)) {
                    throw RuntimeException("create model resources dir failed :$externalFullName")
                } else {
                    fullName = externalFullName
                }
            }
            return fullName
        }

        fun getResourceText(context: Context, resId: Int): String {
            val inputStream = context.resources.openRawResource(resId)
            return try {
                // Reads the whole raw resource in one read call sized by available(), and decodes
                // it as UTF-8 through Kotlin's String(ByteArray).
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                String(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
                throw RuntimeException(e)
            }
        }

    }

    var context: Context = context.applicationContext
    private var destPath: String = createTmpDir(this.context)
    var textFilename: String? = null
    var modelFilename: String? = null


    private fun copyAssetsFile(sourceFilename: String): String {
        val destFilename = "$destPath/$sourceFilename"
        // Overwrites only when the destination is missing, so a copy made on an earlier start is
        // reused.
        val isCover = !isFileExists(destFilename)
        copyFromAssets(this.context.applicationContext.assets, sourceFilename, destFilename, isCover)
        return destFilename
    }

    fun isFileExists(path: String?): Boolean {
        if(path.isNullOrBlank()) {
            return false
        }
        val f = File(path)
        if (f.exists()) {
            return true
        }
        return false
    }

    fun isFileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    fun setOfflineVoiceType() {
        textFilename = copyAssetsFile("bd_etts_common_text_txt_all_mand_eng_middle_big_v3.4.2_20190710.dat")

        modelFilename = copyAssetsFile("bd_etts_common_speech_f7_mand_eng_high_am-mgc_v3.6.0_20190117.dat")

    }

    init {

        setOfflineVoiceType()
    }
}
