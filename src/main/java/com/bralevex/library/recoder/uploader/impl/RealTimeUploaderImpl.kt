/*
 * Uploads a recording while it is still being written, as numbered parts of one multipart upload.
 * Every ten seconds the loop checks whether a full BUFF_SIZE chunk lies past startPos. While
 * SkioRecorder.isStarted() is true it waits for one; once recording has stopped, it sends whatever
 * remains and finishes. startPos and partNo hold the progress and advance only after a part is
 * accepted. After the loop, the first chunk of the file is read again and sent as part 1 under the
 * same upload id. Exceptions, including a null service, are caught and logged.
 */
package com.bralevex.library.recoder.uploader.impl

import android.text.TextUtils
import com.bralevex.library.baselibrary.oss.OssService
import com.bralevex.library.log.LogUtil
import com.bralevex.library.recoder.RecordUtil
import com.dorrenor.module.rpc.event.ReportEvent
import com.bralevex.library.recoder.oss.RecoderOssServiceManager
import com.bralevex.library.recoder.recorder.SkioRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Future
import org.greenrobot.eventbus.EventBus

class RealTimeUploaderImpl(var mFile: File?, var mOrderId: String) : Runnable {

    companion object {
        /**
         * Chunk size in bytes, derived from the recorder bit rate. For example, a bitRate of
         * 128000 gives 128 * 10 * 1024 = 1,310,720 bytes.
         */
        var BUFF_SIZE = SkioRecorder.bitRate / 1000 * 10 * 1024
        private const val UPLOADID = "uploadId"
    }

    private fun createUrl(ossObj: String, service: OssService) {
        EventBus.getDefault().post(ReportEvent(ossObj, mOrderId))
        LogUtil.i(
            "RealTimeUploaderImpl",
            "create objUrl obj:" + ossObj + ",url:" + ossObj
        )
    }

    /**
     * Blocks the upload thread for ten seconds. An interrupt is swallowed and the loop simply
     * continues.
     */
    private fun waiteSleep() {
        try {
            Thread.sleep(1000L * 10)
        } catch (e: Exception) {
        }
    }

    override fun run() {
        mFile?.let {
            if (it.exists() && !TextUtils.isEmpty(mOrderId)) {
                try {
                    LogUtil.i("RealTimeUploaderImpl", "realtime upload:", it.absolutePath)
                    val executors: ArrayList<Future<*>> = ArrayList()

                    val objkey = RecordUtil.getOssObj(it, mOrderId)
                    val ossService = RecoderOssServiceManager.getInstance().createOssService()

                    val randomAccess = RandomAccessFile(it, "r")
                    var startPos = 0L
                    var recoderFinish = false
                    // A null service makes the let return null, so the elvis operator throws and
                    // the catch below logs it.
                    ossService?.let { service ->
                        val initUploadId = service.initmultipartStream(
                            objkey
                        )
                        var partNo = 1
                        loop@ while (!recoderFinish) {
                            waiteSleep()
                            // Example: with BUFF_SIZE 1,310,720, startPos 0 and a 1,000,000-byte
                            // file, a running recorder means waiting another pass. A stopped
                            // recorder instead sets nextPos to 1,000,000 and makes this the last
                            // pass.
                            var nextPos = startPos + BUFF_SIZE
                            if (it.length() < nextPos) {
                                if (SkioRecorder.isStarted()) {
                                    LogUtil.i("RealTimeUploaderImpl", "waite for recoder")
                                    continue@loop
                                } else {
                                    // Recording stopped: upload the remaining tail, then leave the loop
                                    nextPos = it.length()
                                    recoderFinish = true
                                }
                            }
                            randomAccess.seek(startPos)
                            val buff = ByteArray(BUFF_SIZE)
                            // The read is bounded by the buffer, not by nextPos, so acc can be
                            // anything up to BUFF_SIZE and may be short at the end of the file.
                            val acc = randomAccess.read(buff)
                            if (acc > 0) {
                                val outputStream = ByteArrayOutputStream(BUFF_SIZE)
                                outputStream.write(buff, 0, acc)
                                outputStream.flush()
                                outputStream.close()
                                val result = service.multipartStream(
                                    initUploadId, objkey, outputStream.toByteArray(), partNo
                                )
                                // The offset and part number advance only when the part is sent,
                                // so a failed part is sent again on the next pass.
                                if (result) {
                                    startPos += acc
                                    partNo++
                                    LogUtil.i(
                                        "RealTimeUploaderImpl",
                                        "upload success,startPos:${startPos - acc},nextPos:${startPos}"
                                    )
                                } else {
                                    LogUtil.i(
                                        "RealTimeUploaderImpl",
                                        "multipartStream error"
                                    )
                                    // Clearing the flag means a failed last part keeps the loop
                                    // running, so the tail is retried.
                                    recoderFinish = false
                                }

                            } else {
                                // read returns -1 when startPos is at the end of the file. If the
                                // recorder has already stopped, the loop still exits because
                                // recoderFinish is set.
                                LogUtil.i("RealTimeUploaderImpl", "read acc 0 waite seconds to upload again")
                            }
                        }
                        // Upload the head of the file again as part 1
                        randomAccess.seek(0)
                        val buff = ByteArray(BUFF_SIZE)
                        val acc = randomAccess.read(buff)
                        val outputStream = ByteArrayOutputStream(BUFF_SIZE)
                        outputStream.write(buff, 0, acc)
                        outputStream.flush()
                        outputStream.close()
                        // The outcome of this rewrite is only logged; a failure is not retried.
                        if (service.multipartStream(
                                initUploadId,
                                objkey,
                                outputStream.toByteArray(),
                                1
                            )
                        ) {
                            LogUtil.i(
                                "RealTimeUploaderImpl",
                                "modify head success len:",
                                acc
                            )
                        }
                    } ?: throw NullPointerException()
                } catch (e: Exception) {
                    LogUtil.e("RealTimeUploaderImpl", "upload error:", e)
                }
            } else {
                LogUtil.i("RealTimeUploaderImpl", "file not existed")
            }
        }
    }
}
