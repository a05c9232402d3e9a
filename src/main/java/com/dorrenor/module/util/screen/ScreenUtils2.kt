package com.dorrenor.module.util.screen

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/**
 * Screen helpers of the app (the code names them ScreenUtils2 / ScreenUtil): status bar, action bar
 * and navigation bar sizes, and the status bar styling the base activities apply.
 */
class ScreenUtils2 {
    companion object {

        /** Height of the status bar in px, 0 when the system has none. */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int = dimenByName(context, "status_bar_height")

        /** Height of the system navigation bar in px, 0 when the system has none. */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int = dimenByName(context, "navigation_bar_height")

        /** Whether the device shows a software navigation bar. */
        @JvmStatic
        fun hasNavigationBar(context: Context): Boolean {
            // The flag is looked up by name in the framework resources. An id of 0 means this
            // build has no such flag, which counts as no navigation bar.
            val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return id > 0 && context.resources.getBoolean(id)
        }

        /** The theme's action bar height in px. */
        @JvmStatic
        fun getActionBarHeight(activity: Activity): Int {
            val tv = TypedValue()
            // With resolveRefs true, theme references are followed. A theme without actionBarSize
            // gives 0.
            return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                TypedValue.complexToDimensionPixelSize(tv.data, activity.resources.displayMetrics)
            } else 0
        }

        /**
         * Colours the status bar with [statusBarColor] and the window behind the page with
         * [backgroundColor]; a light status bar gets dark icons.
         */
        @JvmStatic
        fun setActivityStatusBar(activity: Activity, statusBarColor: Int, backgroundColor: Int) {
            val window = activity.window
            // The decor background shows behind a translucent page and under the status bar.
            window.decorView.setBackgroundColor(backgroundColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // set, or statusBarColor has no effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = statusBarColor
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decor = window.decorView
                // Alpha is forced to opaque so only the RGB part decides. Above 0.5 counts as
                // light: white gets dark icons, black keeps light ones.
                val light = ColorUtils.calculateLuminance(statusBarColor or 0xFF000000.toInt()) > 0.5
                // Only the light-status-bar bit changes; other systemUiVisibility flags already
                // set are kept.
                decor.systemUiVisibility = if (light) {
                    decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

        private fun dimenByName(context: Context, name: String): Int {
            val id = context.resources.getIdentifier(name, "dimen", "android")
            // An id of 0 means the platform has no such dimension, so 0 px is returned instead of
            // throwing.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }
}
