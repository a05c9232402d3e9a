/*
 * Downloads a URL into a file on OkHttp's background thread and reports failure, percent progress
 * and success to a listener on the main thread. The enqueue callback posts Messages to MyHandler,
 * which is bound to the main Looper and holds this object only weakly. MyHandler reads
 * mOnDownloadListener when each message is delivered, so calling download again on the same
 * instance sends any still-pending events of the earlier download to the new listener.
 */
package com.bralevex.library.util.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil {
    private val okHttpClient = OkHttpClient()

    companion object {
        const val DOWNLOAD_SUCCESS = 0x02
        const val DOWNLOAD_FAIL = 0x00
        const val DOWNLOAD_PROGRESS = 0x01

        class MyHandler(downloadUtil: DownloadUtil) : Handler(Looper.getMainLooper()) {
            private val weakReference: WeakReference<DownloadUtil> = WeakReference(downloadUtil)

            override fun handleMessage(mes: Message) {
                super.handleMessage(mes)
                // If this DownloadUtil has already been garbage collected, get returns null and
                // the message is dropped without any callback.
                val downloadUtil = weakReference.get()
                when (mes?.what) {
                    DOWNLOAD_FAIL -> downloadUtil?.mOnDownloadListener?.onDownloadFailed()

                    DOWNLOAD_PROGRESS -> {
                        // obj is the boxed percentage computed in onResponse, sent only when the
                        // content length is known.
                        val intValue = mes?.obj as Int
                        downloadUtil?.mOnDownloadListener?.onDownloading(intValue)
                    }

                    DOWNLOAD_SUCCESS -> {
                        val download = mes?.obj as String
                        downloadUtil?.mOnDownloadListener?.onDownloadSuccess(download)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private var mHandler: MyHandler = MyHandler(this)

    var mOnDownloadListener: OnDownloadListener? = null

    fun download(url: String, filePath: String, onDownloadListener: OnDownloadListener) {
        mOnDownloadListener = onDownloadListener
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL)
            }

            override fun onResponse(call: Call, response: Response) {
                // Any other status, including other 2xx codes, is reported as a failure before the
                // body is read.
                if (response.code != 200) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAIL)
                    return
                }
                // When the body is null the lambda below returns and no message is posted, so the
                // listener hears nothing.
                response.body?.run {
                    var fos: FileOutputStream? = null
                    val inputStream: InputStream = byteStream()
                    // contentLength is -1 when the server gives no length; that value drives the
                    // progress and success checks below.
                    val total = contentLength()
                    try {
                        val file = File(filePath)
                        var count = 0L
                        // One read fills at most 1 MiB, and each successful read produces one
                        // progress message.
                        val bytes = ByteArray(1024 * 1024)
                        var len: Int
                        fos = FileOutputStream(file)
                        while (true) {
                            len = inputStream.read(bytes)
                            if (len != -1) {
                                fos.write(bytes, 0, len)
                                count += len.toLong()
                                val msg: Message = Message.obtain()
                                msg.what = DOWNLOAD_PROGRESS
                                // Computed in float, so for example count 512 and total 2048 give
                                // 25.
                                msg.obj = (count * 100.0f / total).toInt()
                                if (total > 0) mHandler.sendMessage(msg)
                            } else {
                                break
                            }
                        }
                        // Success needs at least one byte and, when the length is known, an exact
                        // match: total 2048 with count 2000 fails, and an unknown length with any
                        // bytes succeeds.
                        if (count != 0L && (total < 0 || count == total)) {
                            val msg = Message.obtain()
                            msg.what = DOWNLOAD_SUCCESS
                            msg.obj = filePath
                            mHandler.sendMessage(msg)
                        } else {
                            mHandler.sendEmptyMessage(DOWNLOAD_FAIL)
                        }
                    } catch (e: IOException) {
                        println("===e===" + e.message)
                        mHandler.sendEmptyMessage(DOWNLOAD_FAIL)
                    } finally {
                        // Runs after the result message is already queued, so errors while closing
                        // are only printed and do not change the reported outcome.
                        try {
                            fos?.flush()
                            fos?.close()
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } ?: run {
                    return
                }
            }
        })
    }

    /**
     * All three methods are invoked on the main thread through MyHandler.
     */
    interface OnDownloadListener {

        /**
         * 下载失败
         */
        fun onDownloadFailed()

        /**
         * 下载中
         *
         * @param progress
         */
        fun onDownloading(progress: Int)

        /**
         * 下载成功
         */
        fun onDownloadSuccess(path: String)
    }
}
