/*
 * Brings a remote OSS object up to the length of a local file by appending the bytes it lacks.
 * Each pass asks the service for the object's current length and treats it as the offset already
 * stored. It then seeks the local file there and appends up to 1 MiB read from that point. Because
 * the offset is read from the service again on every pass, a rerun resumes where the last one
 * stopped. Any exception, including a missing service, ends the run with only a log.
 */
package com.bralevex.library.recoder.uploader.impl

import android.text.TextUtils
import com.bralevex.library.log.LogUtil
import com.bralevex.library.recoder.RecordUtil
import com.bralevex.library.recoder.oss.RecoderOssServiceManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile

class AppendUploaderImpl(var mFile: File?, var mOrderId: String) : Runnable {
    override fun run() {
        mFile?.let {
            // A missing file or an empty order id uploads nothing, and a null file does not even
            // log.
            if (it.exists() && !TextUtils.isEmpty(mOrderId)) {
                try {
                    val ossService =
                        RecoderOssServiceManager.getInstance().createOssService()
                    val accessFile = RandomAccessFile(it, "r")
                    val objkey = RecordUtil.getOssObj(it, mOrderId)
                    var completUploaded = false
                    while (!completUploaded) {
                        if (ossService == null) {
                            throw NullPointerException()
                        }
                        val srcLen = ossService.headObjectLength(objkey)
                        LogUtil.i(
                            "AppendUploaderImpl",
                            "srcLen:" + it.length() + ",nextPos:" + srcLen
                        )
                        // Example: a 2.5 MiB file against an empty object appends 1 MiB, 1 MiB and
                        // 0.5 MiB. After that the returned length reaches the file length and the
                        // loop stops.
                        if (srcLen >= it.length()) {
                            completUploaded = true
                            break
                        }
                        accessFile.seek(srcLen)
                        val buffSize = 1024 * 1024
                        val buff = ByteArray(buffSize)
                        val acc = accessFile.read(buff)
                        if (acc > 0) {
                            val outputStream = ByteArrayOutputStream(buffSize)
                            outputStream.write(buff, 0, acc)
                            outputStream.flush()
                            outputStream.close()
                            // The returned position is only logged; the next pass queries the
                            // object length again instead.
                            val nextPos = ossService.appendObjectWithByte(
                                objkey,
                                outputStream.toByteArray(),
                                srcLen
                            )
                            LogUtil.i(
                                "AppendUploaderImpl", "appendObj success,startPos:${srcLen},nextPos:${nextPos}"
                            )
                        } else {
                            LogUtil.i(
                                "AppendUploaderImpl", "read acc 0 waite seconds to upload again"
                            )
                        }
                    }
                    accessFile.close()
                    if (completUploaded) {
                        LogUtil.i("AppendUploaderImpl", "upload success  ")
                    } else {
                        LogUtil.i("AppendUploaderImpl", "upload stop not success")
                    }
                } catch (e: Exception) {
                    LogUtil.e(
                        "AppendUploaderImpl",
                        "upload error:",
                        e,
                    )
                }
            }else {
                LogUtil.i("AppendUploaderImpl","file not existed")
            }
        }
    }
}
