package com.bralevex.library.util.device

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state checks.
 */
object NetworkUtil {

    /**
     * @return true when some network is connected
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
