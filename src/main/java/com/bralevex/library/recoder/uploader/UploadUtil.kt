/*
 * Uploads a recorded file through FileUploadManager, then reports the returned key to the report
 * API for an order. fileUpload starts the upload. Its success callback hands the first result key
 * to postUploadResult, which calls uploadApi and deletes the local file only when that report
 * succeeds. uploadApi can also be called on its own with any listener.
 */
package com.bralevex.library.recoder.uploader

import android.util.ArrayMap
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.entity.FileUploadEntity
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.baselibrary.http.file.FileMode
import com.bralevex.library.baselibrary.http.file.FileUploadManager
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.log.LogUtil
import com.bralevex.library.recoder.http.ApiManager
import com.bralevex.library.recoder.uploader.impl.MultipartFileUploaderImpl
import com.bralevex.library.util.file.FileHelper
import java.io.File

object UploadUtil {
    fun fileUpload(file: File, orderId: String) {
        FileUploadManager
            .instance
            .upload(
                BaseApplication.appContext,
                false,
                FileMode.MODE_PROTECTED,
                file
            ) { val resultBuilder = this
                // Only the first returned entity's key is read. When that key is null, no report
                // is sent and nothing is logged, so the file stays on disk.
                resultBuilder.onSuccess { val uploaderEntities: Array<FileUploadEntity> = this
                    val url = uploaderEntities[0].key
                    if (url != null) {
                        postUploadResult(orderId, url, file)
                        LogUtil.i(
                            "UploadUtil",
                            "upload success"
                        )
                    }
                }
                // An upload failure is only logged; no report is made and the file is kept.
                resultBuilder.onFail { val t: VenusHttpError = this
                    LogUtil.e(
                        "UploadUtil", "upload error:", t.t?.message
                    )
                }
            }
    }

    /**
     * Sends the uploaded key for an order as the form field "tape" and passes the outcome to the
     * optional listener.
     */
    fun uploadApi(
        url: String,
        orderId: String,
        listener: MultipartFileUploaderImpl.Companion.ApiUploadFileListener?
    ) {
        val reportApi = ApiManager.INSTANCE.createReportApi()
        val parmas = ArrayMap<String, String>()
        parmas["tape"] = url
        // The !! makes a null report API throw here, before any listener callback runs.
        val call = reportApi!!.reportUrl(orderId, parmas.toRequestBody())
        // exec takes three handlers: success, an HTTP error and an API exception. Both failure
        // handlers forward their error code to the listener.
        call.exec({ data: String? ->
            listener?.onSuccess()
            LogUtil.i("录音上传接口更新成功")
        }, { it: VenusHttpError ->
            listener?.onError(it.errorCode)
            LogUtil.i("录音上传接口更新失败${it.msg}")
        }, { it: VenusApiException ->
            listener?.onError(it.code)
            LogUtil.i("录音上传接口更新失败${it.msg}")
        })
    }

    private fun postUploadResult(orderId: String, url: String, file: File) {
        // The local file is deleted only once the report call succeeds, so a failed report keeps
        // the file on disk.
        uploadApi(url,orderId, object : MultipartFileUploaderImpl.Companion.ApiUploadFileListener {
            override fun onSuccess() {
                FileHelper.deleteFileAndNullParent(file)
            }

            override fun onError(code: Int?) {
            }
        })
    }
}
