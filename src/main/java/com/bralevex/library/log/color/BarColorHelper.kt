/*
 * Two setters, one per bar, each changing only its own bar's flags on the activity's current
 * window; nothing is saved or restored.
 */
package com.bralevex.library.log.color

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * Colours the system bars of an activity's window (Lollipop and later; older systems keep theirs).
 */
object BarColorHelper {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // The colour is only drawn while the window draws its own bar backgrounds and the bar
            // is not translucent, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.navigationBarColor = color
        }
    }
}
