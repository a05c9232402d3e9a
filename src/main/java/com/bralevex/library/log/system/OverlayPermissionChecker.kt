package com.bralevex.library.log.system

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may draw over other apps (the floating window of business.ui.window). Before
 * Android 6 the manifest permission alone grants it.
 */
object OverlayPermissionChecker {

    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context) else true
}
