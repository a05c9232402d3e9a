/*
 * Short-lived activity that asks the system document picker for a PNG destination and writes a
 * bitmap there. saveToGallery puts the bitmap and name into companion statics and starts the
 * activity. onCreate opens the picker, and onActivityResult writes the file, reports the Uri or
 * null to FileManager and finishes. The statics survive configuration changes and are cleared only
 * on a real destroy.
 */
package com.bralevex.library.util.file

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileOperationActivity : Activity() {
    companion object {
        /**
         * Held statically so the new activity instance can read them; only one save can be pending
         * at once.
         */
        private var mFileName: String? = null
        private var mBitmap: Bitmap? = null
        private const val REQUEST_CODE = 1

        fun saveToGallery(activity: Activity, bitmap: Bitmap, fileName: String?) {
            mFileName = fileName
            mBitmap = bitmap
            activity.startActivity(
                Intent(
                activity,
                FileOperationActivity::class.java
            ))
        }
    }

    private fun createFile(activity: Activity, requestCode: Int, fileName: String?) {
        // With no name given, it uses 14 digits from year to second followed by .png.
        val fileName2 = fileName ?: "${SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
            Date()
        )}.png"
        val intent = Intent("android.intent.action.CREATE_DOCUMENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = "image/png"
        intent.putExtra("android.intent.extra.TITLE", fileName2)
        try {
            // If no app handles CREATE_DOCUMENT, only a log line is written; onActivityResult
            // never runs, so FileManager gets no callback.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                Log.e("===","===createFile: No Activity found")
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun writeToFile(uri: Uri) {
        // Opens the document for writing; a null descriptor returns without writing anything.
        val pfd: ParcelFileDescriptor = application.contentResolver.openFileDescriptor(uri, "w") ?: return
        pfd.use {
            FileOutputStream(pfd.fileDescriptor).use {
                mBitmap?.run {
                    // PNG is lossless, so the quality value is ignored.
                    compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Results with other request codes are ignored and leave the activity open.
        if (REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = resultData?.data
                if (uri != null) {
                    writeToFile(uri)
                    // Called after writeToFile returns, so the callback runs once the write
                    // attempt has finished.
                    FileManager.instance.updateResult(uri)
                } else {
                    FileManager.instance.updateResult(null)
                }
            } else {
                FileManager.instance.updateResult(null)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the activity is recreated, so the picker is not opened a second time.
        if (savedInstanceState == null) {
            createFile(this, REQUEST_CODE, mFileName)
        }
    }

    override fun onDestroy() {
        // The statics are kept across a configuration change because the recreated activity still
        // needs them to write the file.
        if (!isChangingConfigurations) {
            mFileName = null
            mBitmap = null
        }
        super.onDestroy()
    }

}
