package com.bralevex.library.util.app

import android.app.Activity
import android.content.Context
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.util.device.DeviceUtil
import com.bralevex.library.util.device.NetworkUtil

/**
 * App-level helpers of the V libraries (version, network, phone page).
 */
object AppHelper {

    @JvmStatic
    fun getVersionCode(context: Context): Int = DeviceUtil.getVersionCode(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Opens the dialer page with the number filled in.
     */
    @JvmStatic
    fun callPage(activity: Activity, phone: String?) {
        CommonUtils.dial(activity, phone)
    }
}
