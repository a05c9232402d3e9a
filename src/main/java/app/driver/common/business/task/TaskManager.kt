/*
 * A runnable that re-posts itself on a main-thread handler drives the schedule. The started flag
 * keeps start from posting twice and keeps resume from reviving a stopped cycle.
 */
package app.driver.common.business.task

import android.os.Handler
import android.os.Looper
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.business.service.CheckOrderStatusIntentService
import com.dorrenor.module.business.tcp.TcpUtil

/**
 * 首页的周期任务：TCP断开时重新连接，并校验进行中的行程。start 后每分钟执行一次，
 * resume（应用回到前台）时立即执行一次，stop 后不再执行。
 */
object TaskManager {

    private const val INTERVAL = 60_000L

    private val handler = Handler(Looper.getMainLooper())

    private var started = false

    private val task = object : Runnable {
        override fun run() {
            runTasks()
            // Re-posting after each run keeps one pending copy cycling every minute.
            handler.postDelayed(this, INTERVAL)
        }
    }

    @JvmStatic
    fun start() {
        if (started) return
        started = true
        handler.postDelayed(task, INTERVAL)
    }

    @JvmStatic
    fun stop() {
        started = false
        handler.removeCallbacks(task)
    }

    @JvmStatic
    fun resume() {
        if (!started) return
        // Removing the pending copy first keeps resume from leaving two cycles; the run then
        // schedules the next one a full minute later.
        handler.removeCallbacks(task)
        task.run()
    }

    private fun runTasks() {
        if (!TcpUtil.instance.isConnected()) {
            TcpUtil.instance.bind(BaseApplication.appContext)
        }
        CheckOrderStatusIntentService.start()
    }
}
