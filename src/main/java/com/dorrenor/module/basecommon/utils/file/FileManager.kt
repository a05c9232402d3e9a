/*
 * Stores one callback for a bitmap save: saveBitmap runs the caller's builder block, keeps the
 * result as the listener, then starts the gallery save, and notifyResult passes a Uri to that
 * latest action.
 */
package com.dorrenor.module.basecommon.utils.file

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.bralevex.library.util.file.FileOperationActivity

class FileManager {

    private var mListener: ResultBuilder? = null

    fun notifyResult(uri: Uri?){
        mListener?.aciotn?.let {
            it(uri)
        }
    }

    inner class ResultBuilder(){
        var aciotn:((Uri?)->Unit)? = null
        fun onResult(action:(Uri?)->Unit){
            aciotn = action
        }

    }

    fun saveBitmap(activity: Activity, bitmap: Bitmap,fileName:String?,resultBuilder:ResultBuilder.()->Unit){
        val builder =  ResultBuilder()
        resultBuilder(builder)
        // A second save replaces this listener, so only the most recent caller's action gets
        // notified.
        mListener = builder
        FileOperationActivity.saveToGallery(activity,bitmap,fileName)

    }

    companion object {

        val instance by lazy {
            FileManager()
        }

    }
}
