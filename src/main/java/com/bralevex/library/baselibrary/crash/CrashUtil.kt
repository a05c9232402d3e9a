/*
 * Stores crash reports as text files under a "crash" folder in the app's external cache directory,
 * and later reads them back. Each file is deleted once it has been read. saveCrashToFile names
 * each file after a server-time stamp. It writes a header of device and version fields, then the
 * user's uid when non-empty, then the message. uploadCrash waits five seconds, bound to the
 * owner's lifecycle until ON_DESTROY, and then drains the folder through readFromFile.
 */
package com.bralevex.library.baselibrary.crash

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.cache.CacheModel
import com.bralevex.library.baselibrary.config.ParamConfig
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.http.util.VenusTimeManager

import io.reactivex.Single

import java.io.File
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object CrashUtil {
    var canUpload = true
    const val CRASH_DIR = "crash"
    fun saveCrashToFile(context: Context, message: String) {
        // The stamp has one-second resolution, so two crashes saved in the same second share a
        // file name. The later one replaces the earlier one, because writeText overwrites.
        val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
                .format(VenusTimeManager.INSTANCE.getServerTime())
        // The !! throws a NullPointerException when externalCacheDir is null, which happens when
        // external storage is unavailable.
        val crashDir = File(context.externalCacheDir!!.absolutePath + File.separator + CRASH_DIR + File.separator)
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }

        val logFile = File(crashDir, timeStamp)
        val content = StringBuilder()

        content.append(timeStamp)
        content.append("\n")
        content.append(ParamConfig.brand)
        content.append("\n")
        content.append(ParamConfig.model)
        content.append("\n")
        content.append(ParamConfig.phoneRelease)
        content.append("\n")
        content.append(ParamConfig.deviceId)
        content.append("\n")
        content.append(ParamConfig.versionName)
        content.append("\n")
        content.append(ParamConfig.versionCode)
        content.append("\n")

        // Without a uid, the header has seven lines: the stamp and six config fields. With a uid
        // it has eight.
        if (CacheModel.instance.user.uid.isNotEmpty()) {
            content.append(CacheModel.instance.user.uid)
            content.append("\n")
        }

        content.append(message)

        logFile.writeText(content.toString(), StandardCharsets.UTF_8)

    }


    internal fun readFromFile(context: Context): ArrayList<String>? {
        val paths = File(context.externalCacheDir!!.absolutePath + File.separator + CRASH_DIR + File.separator)

        if (paths.exists()) {
            // listFiles returns null if the path is not a directory or an I/O error occurs.
            val files = paths.listFiles()
            if (files != null) {
                val contents = ArrayList<String>()
                // Each file is fully read before it is deleted. If a read throws, that file and
                // any later files stay on disk.
                files.forEach {
                    val content = it.readText(StandardCharsets.UTF_8)
                    contents.add(content)
                    it.delete()
                }
                // An existing but empty folder yields an empty list, not null.
                return contents
            }
        }


        // A missing folder yields null.
        return null

    }


    fun uploadCrash(lifecycleOwner: LifecycleOwner) {
        // The emitted value is not used. It only triggers the work after the delay.
        Single.just(1)
                .delay(5, TimeUnit.SECONDS)
                .bindLifecycle(lifecycleOwner, untilEvent = Lifecycle.Event.ON_DESTROY)
                .subscribe({

                    // 读取并删除本地崩溃日志，暂不上传
                    val content = readFromFile(BaseApplication.appContext)

                    if (content != null) {
                        for (msg in content) {
                        }
                    }
                })
                {
                }

    }

}
