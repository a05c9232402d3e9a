/*
 * Handles uncaught exceptions by writing the stack trace to a local crash file through CrashUtil,
 * passing the throwable to ReportUtil, waiting one second, and then scheduling a relaunch of the
 * "/app/splash" route before killing the process. The handler keeps the Application it was built
 * with. It uses that Application for file storage, for cancelling notifications and for the alarm.
 * uncaughtException fixes the order: save, report, sleep, restart.
 */
package com.bralevex.library.baselibrary.crash

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process

import androidx.core.app.NotificationManagerCompat

import com.bralevex.library.baselibrary.crash.report.ReportUtil
import com.bralevex.library.baselibrary.utils.RouterUtil

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.system.exitProcess

class CrashHandler(private var application: Application) : Thread.UncaughtExceptionHandler {

    /**
     *
     * App 重启，1 秒后重启
     */
    private fun restartApp() {
        // 清除所有通知
        NotificationManagerCompat.from(application).cancelAll()
        val intent = Intent(application, RouterUtil.getPostcard("/app/splash").destination)
        // Setting the flags to 0 clears any flags on the intent, so the relaunch uses the
        // activity's default launch behaviour.
        intent.flags = 0
        // With FLAG_ONE_SHOT, the pending intent can be sent only once.
        val restartIntent = PendingIntent.getActivity(
                application, 0, intent,
                PendingIntent.FLAG_ONE_SHOT
        )
        val mgr = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm lives in the system AlarmManager, so it still fires after this process is
        // killed below. The RTC type uses wall-clock time and does not wake a sleeping device.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = restartIntent // 1秒钟后重启应用
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     *
     *  保存异常信息到本地
     */
    private fun saveToFile(e: Throwable?) {
        // A null throwable writes no file.
        e?.let {
            // use() closes both writers even if printing or saving throws.
            StringWriter().use { stringWriter ->
                PrintWriter(stringWriter).use { writer ->
                    it.printStackTrace(writer)
                    writer.flush()
                    val result = stringWriter.toString()
                    CrashUtil.saveCrashToFile(application, result)
                }
            }
        }
    }

    /**
     *
     * 系统捕获错误时回调
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        saveToFile(e)

        ReportUtil.reportThrowable(e)

        // The report is sent on a background thread, so it gets a second before restartApp ends
        // the process.
        try {
            Thread.sleep(1000)
        } catch (e1: InterruptedException) {
            // If the sleep is interrupted, the restart still happens, only sooner.
            e1.printStackTrace()
        }

        // 重启app应用
        restartApp()
    }

}
