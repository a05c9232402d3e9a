package com.bralevex.library.recoder

import com.dorrenor.module.basecommon.base.BaseApplication
import java.io.File

/**
 * Where an order's recordings lie and under which OSS key they are stored.
 */
object RecordUtil {
    /**
     * record/<orderId> in the app's private files.
     */
    @JvmStatic
    fun getDirByOrderId(orderId: String): File = File(File(BaseApplication.appContext.filesDir, "record"), orderId)

    /**
     * record/<orderId>/<file name>, e.g. record/A123/1700000000000.m4a.
     */
    @JvmStatic
    fun getOssObj(file: File, orderId: String): String = "record/$orderId/${file.name}"
}
