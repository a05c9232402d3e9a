/*
 * Singleton that starts a save-bitmap flow and routes its result back. saveToGallery runs the DSL
 * lambda on a fresh ResultBuilder, keeps it as the only pending listener and launches
 * FileOperationActivity. That activity later calls updateResult with the chosen Uri or null, and
 * starting a new save replaces the earlier listener.
 */
package com.bralevex.library.util.file

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

class FileManager private constructor() {
    private lateinit var mListener: ResultBuilder

    companion object {
        val instance: FileManager by lazy {
            FileManager()
        }
    }

    fun saveToGallery(activity: Activity, bitmap: Bitmap, fileName: String?, resultBuilder: ResultBuilder.() -> Unit) {
        val resultBuilderTemp = ResultBuilder()
        resultBuilderTemp.resultBuilder()
        mListener = resultBuilderTemp
        FileOperationActivity.saveToGallery(activity, bitmap, fileName)
    }

    internal fun updateResult(uri: Uri?) {
        // If updateResult is called before any saveToGallery, the property is still uninitialized
        // and nothing happens.
        if (this::mListener.isInitialized) {
            mListener.mFileAction?.invoke(uri)
        }
    }

    inner class ResultBuilder {
        internal var mFileAction: (Uri?.() -> Unit)? = null

        fun onSaveToGallery(action: (Uri?) -> Unit) {
            this.mFileAction = action
        }
    }
}
