package com.bralevex.library.log.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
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

    fun setStatusBarColor(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        setBarColors(activity, statusBarColor, navigationBarColor)
    }

    /**
     * A gradient status bar: the bar is made transparent over a window background of the gradient
     * drawable (the same drawable the gradient toolbar draws); a transparent bar keeps light icons.
     */
    fun setGradientStatusBar(activity: Activity, @DrawableRes gradient: Int, navigationBarColor: Int) {
        setBarColors(activity, Color.TRANSPARENT, navigationBarColor)
        activity.window.setBackgroundDrawableResource(gradient)
    }

    /**
     * Full-screen page: the content is laid out under a transparent status bar. A dark status bar
     * keeps light icons; otherwise the icons are switched to dark (Android 6 and later). The
     * navigation bar is black when dark, white otherwise.
     */
    fun apply(activity: Activity, isDarkStatusBar: Boolean, isDarkNavigationBar: Boolean) {
        BarColorHelper.setStatusBarColor(activity, Color.TRANSPARENT)
        BarColorHelper.setNavigationBarColor(activity, if (isDarkNavigationBar) Color.BLACK else Color.WHITE)
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (isDarkStatusBar) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = flags
    }
}
