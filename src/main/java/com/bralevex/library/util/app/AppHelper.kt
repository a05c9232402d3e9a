package com.bralevex.library.util.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.location.LocationManager
import android.os.Process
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
    fun getVersionName(context: Context): String = DeviceUtil.getVersionName(context)

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /**
     * @return true when the calling process is the app's main process (named after the package)
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val pid = Process.myPid()
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: return true
        return name == context.packageName
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * @return true when the GPS location provider is switched on
     */
    @JvmStatic
    fun getGpsState(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * @return true when the network location provider is switched on
     */
    @JvmStatic
    fun getNetLocationState(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Opens the dialer page with the number filled in.
     */
    @JvmStatic
    fun callPage(activity: Activity, phone: String?) {
        CommonUtils.dial(activity, phone)
    }
}
