/*
 * Static wrappers, callable from Java, around ForegroundService's start and stop calls; they add
 * no state or checks.
 */
package app.driver.common.service

import android.content.Context
import com.dorrenor.module.business.service.ForegroundService

/**
 * 首页存在期间保持应用在前台运行的服务。
 */
object ServiceHelper {

    @JvmStatic
    fun start(context: Context) {
        ForegroundService.startService(context)
    }

    @JvmStatic
    fun stop(context: Context) {
        ForegroundService.stopService(context)
    }
}
