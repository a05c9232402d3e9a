package com.bralevex.library.log.system

import com.bralevex.library.log.LogUtil

/**
 * Called by the launcher each time the app is started from its icon.
 */
object AppLaunchHelper {

    fun onLaunch() {
        LogUtil.i("AppLaunchHelper", "app launched at {}", System.currentTimeMillis())
    }
}
