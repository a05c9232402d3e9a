/*
 * Uploads one or more files as a multipart form and passes the result to callbacks the caller
 * registers on a ResultBuilder. Each call stores its builder in a map under a new UUID key. It
 * builds a body of form fields followed by the file parts and sends it through FileApi.upload with
 * the execute extension. A non-null result goes to updateSuccess; a null result or an error goes
 * to updateFail. Both remove the map entry after calling back, so each builder's callback runs at
 * most once.
 */
package com.bralevex.library.baselibrary.http.file

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.ArrayMap
import androidx.annotation.Keep
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper
import com.bralevex.library.baselibrary.entity.FileUploadEntity
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.extens.execute
import cn.dorrenor.library.http.util.SkioHttpFileUploadUtil
import okhttp3.MultipartBody
import java.io.File
import java.util.UUID

@Keep
class FileUploadManager {
    @Keep
    companion object {
        val instance by lazy {
            FileUploadManager()
        }
    }

    /**
     * Entries stay here until their upload reports a result, and they are removed only through
     * updateSuccess or updateFail.
     */
    private var map = hashMapOf<String, ResultBuilder>()

    @Keep
    inner class ResultBuilder {
        var mSuccessAction : ((Array<FileUploadEntity>)->Unit)? = null
        var mFailAction: ((VenusHttpError)->Unit)? = null
        // A lambda with receiver can be stored as a plain function type, so invoke(entitys) later
        // runs the block with the array as its receiver.
        fun onSuccess(success: Array<FileUploadEntity>.()->Unit) {
            mSuccessAction = success
        }
        fun onFail(fail: VenusHttpError.()->Unit) {
            mFailAction = fail
        }
    }

    private fun updateFail(key:String, e: VenusHttpError){
        map[key]?.let {
            it.mFailAction?.invoke(e)
            map.remove(key)
        }
    }

    private fun updateSuccess(key:String, entitys: Array<FileUploadEntity>) {
        map[key]?.let {
            it.mSuccessAction?.invoke(entitys)
            map.remove(key)
        }
    }

    fun upload(context: Context,
               showDialog:Boolean,
               mode:FileMode,
               file: File,
               resultBuilder: ResultBuilder.()->Unit) {
        // A single file is wrapped in a one-item list and sent through the list overload.
        upload(context,showDialog,mode, mutableListOf(file), resultBuilder)
    }

    fun upload(context: Context,
               showDialog:Boolean,
               mode:FileMode,
               files: MutableList<File>,
               resultBuilder: ResultBuilder.()->Unit) {
        val builder = ResultBuilder()
        resultBuilder.invoke(builder)
        // The key is a random UUID, so each upload keeps its own builder.
        val key = UUID.randomUUID().toString()
        map[key] = builder
        var dialog: Dialog? = null
        // The loading dialog is made only for an Activity context; otherwise execute gets null.
        if (showDialog && context is Activity) {
            dialog = LoadingDialogHelper.instance.createDialog(context, null)
        }
        val params = ArrayMap<String, String>()
        params["source"] = "1"
        params["type"] =mode.mode.toString()
        // the form fields go first, then one "file" part a file
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (name, value) -> body.addFormDataPart(name, value) }
        // One part name per file: two files give ["file","file"]. The parts of the body the util
        // returns are copied into this builder, after the form fields.
        SkioHttpFileUploadUtil.filesToMultipartBody(context, files.map { "file" }, files).parts.forEach { body.addPart(it) }
        FileApiManager.instance.fileApi.upload(body.build()).apply {
            execute(dialog, {
                if(it != null){
                    updateSuccess(key, it)
                }else{
                    // A successful call with a null payload is reported as a failure with code -1
                    // and an empty message.
                    updateFail(key, VenusHttpError(-1,"",null))
                }

            },{
                updateFail(key, it)
            })
        }
    }
}
