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

    /**
     * @return the type name of the connected network (e.g. "WIFI", "MOBILE"), or "" when none
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getConnectedTypeName(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return ""
        val info = manager.activeNetworkInfo
        return if (info != null && info.isConnected) info.typeName ?: "" else ""
    }
}
