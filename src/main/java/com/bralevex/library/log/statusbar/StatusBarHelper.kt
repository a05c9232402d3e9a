package com.bralevex.library.log.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.graphics.ColorUtils
import com.bralevex.library.log.color.BarColorHelper

/**
 * Sets the status and navigation bar colours of a screen. On a light status bar the status icons
 * are switched to dark (Android 6 and later) so they stay readable.
 */
object StatusBarHelper {

    fun setColor(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        setBarColors(activity, statusBarColor, navigationBarColor)
    }

    fun setBarColors(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        BarColorHelper.setStatusBarColor(activity, statusBarColor)
        BarColorHelper.setNavigationBarColor(activity, navigationBarColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            val flags = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(statusBarColor) > 0.5) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
