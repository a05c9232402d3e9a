/*
 * Runs one multipart upload of a whole file to OSS under the key from RecordUtil.getOssObj and
 * reports the outcome to an UploadCallback. The service's listener maps success to
 * callback.onSuccess with the object key, and errors to callback.onFailure with their code. An
 * exception thrown while starting the upload reports ERROR_CODE_CLIENT. When the file is missing,
 * the order id is empty or the service is null, the callback is never called.
 */
package com.bralevex.library.recoder.uploader.impl

import android.text.TextUtils
import com.bralevex.library.log.LogUtil
import com.bralevex.library.recoder.RecordUtil
import com.bralevex.library.recoder.oss.RecoderOssServiceManager
import com.bralevex.library.recoder.uploader.UploadCallback
import java.io.File

class MultipartFileUploaderImpl(
    var mFile: File?,
    var mOrderId: String,
    val callback: UploadCallback
) : Runnable {
    /**
     * Error codes 1 to 3. This class sends only ERROR_CODE_CLIENT itself; any other code it passes
     * on comes unchanged from the service listener.
     */
    companion object {
        var ERROR_CODE_CLIENT = 1
        var ERROR_CODE_SERVICE = 2
        var ERROR_CODE_UNKNOWN = 3

        interface OssUploadFileListener {
            fun onSuccess()
            fun onError(code: Int)
        }

        /**
         * Listener for the report call made by UploadUtil.uploadApi, whose error code may be null.
         */
        interface ApiUploadFileListener {
            fun onSuccess()
            fun onError(code: Int?)
        }
    }

    override fun run() {
        mFile?.let {
            if (it.exists() && !TextUtils.isEmpty(mOrderId)) {
                try {
                    val objkey = RecordUtil.getOssObj(it, mOrderId)
                    val ossService = RecoderOssServiceManager.getInstance().createOssService()
                    ossService?.multipartUploadFile(
                        objkey,
                        it.absolutePath,
                        object : OssUploadFileListener {
                            override fun onSuccess() {
                                callback.onSuccess(objkey)
                                LogUtil.i(
                                    "MultipartFileUploaderImpl",
                                    "$mOrderId upload success"
                                )
                            }

                            override fun onError(code: Int) {
                                LogUtil.e(
                                    "MultipartFileUploaderImpl",
                                    "$mOrderId upload error:",
                                    code
                                )
                                callback.onFailure(code)
                            }
                        }
                    )
                } catch (e: Exception) {
                    LogUtil.e(
                        "MultipartFileUploaderImpl",
                        "$mOrderId upload error:",
                        e
                    )
                    callback.onFailure(ERROR_CODE_CLIENT)
                }
            }else {
                LogUtil.i("MultipartFileUploaderImpl","file not existed")
            }
        }

    }
}
