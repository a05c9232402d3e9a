/*
 * Tracks which activities are visible and uses that to drive top-of-screen tips and the start-up
 * location checks. Activities are pushed on start and removed on stop. The first push registers a
 * network callback and a broadcast receiver, and removing the last activity unregisters them.
 * Network changes and GPS or volume broadcasts are sent to `TopTipOverlay.updateTip` for the top
 * activity, on its UI thread. Each started activity that is not on the ignore list is also checked
 * for GPS and location permission, with a blocking dialog if either is missing.
 */
package com.dorrenor.module.business.toptip

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import com.dorrenor.module.business.ui.SplashActivity
import com.dorrenor.module.business.webview.WebViewActivity
import com.bralevex.library.appupdate.AppUpdate
import com.bralevex.library.baselibrary.utils.RouterUtil
import com.bralevex.library.location.common.util.LocationUtil
import com.bralevex.library.log.event.LocationEvents
import com.bralevex.library.log.system.VolumeHelper
import com.bralevex.library.permission.PermissionActivity
import com.bralevex.library.permission.utils.LocationPermissionUtil
import com.bralevex.library.takephoto.TakePhotoActivity
import com.bralevex.library.util.device.IntentUtil
import com.bralevex.library.util.device.NetworkUtil
import java.util.Stack

/**
 * Toptip管理类：toptip相关的提示和权限检测逻辑放在此处
 */
class TopTipActivityLifecycle  : Application.ActivityLifecycleCallbacks {
   /**
    * Set only by `registerNetworkAndReceiver` on API 21 and above; below that it stays null, so
    * unregistering the network callback is skipped.
    */
   private var connectivityManager: ConnectivityManager? = null
    /**
     * Connectivity callbacks arrive off the main thread, so each one posts its tip update to the
     * top activity with `runOnUiThread`.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // `Stack.peek` throws on an empty stack, so the empty check must come first.
            if (activityStack.isEmpty()) return
            val activity = activityStack.peek()
            activity?.runOnUiThread {
                TopTipOverlay.getInstance().updateTip(activity, 1)
            }
        }

        // The lost network may not be the only one, so connectivity is re-checked: code 2 shows
        // the error and code 1 clears it.
        override fun onLost(network: Network) {
            super.onLost(network)
            if (activityStack.isEmpty()) return
            val activity = activityStack.peek()
            activity?.runOnUiThread {
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    TopTipOverlay.getInstance().updateTip(activity, 2)
                } else {
                    TopTipOverlay.getInstance().updateTip(activity, 1)
                }
            }
        }
    }

    /**
     * Started activities in start order; `peek` returns the most recently started one, which is
     * the one that receives tips.
     */
    private val activityStack = Stack<Activity>()

    private fun removeActivity(act: Activity?) {
        if (act != null) {
            activityStack.remove(act)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 关闭应用更新弹窗
        AppUpdate.instance().dismiss()
    }

    override fun onActivityStarted(activity: Activity) {
        // A new activity starts before the previous one stops, so moving from A to B briefly gives
        // a size of 2. Size 1 therefore only happens when the app comes back from the background.
        pushActivity(activity)
        // 从后台恢复，activity stack只有自己，注册network callback和broadcast receiver
        if (activityStack.size == 1) {
            registerNetworkAndReceiver(activity!!.applicationContext)
        }

        if (activityStack.size > 0 && activity != null) {
            activity.runOnUiThread {
                // The network tip is refreshed for every started activity, including ignored ones,
                // because the callback only reports changes and not the current state.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    TopTipOverlay.getInstance().updateTip(activity, 2)
                } else {
                    TopTipOverlay.getInstance().updateTip(activity, 1)
                }
            }

            // Matching is by simple class name, so any class with the same simple name as one of
            // these is skipped too.
            val ignoreActivityNames = arrayOf<String?>(
                RouterUtil.getPostcard("/login/mobile").destination.simpleName,
                RouterUtil.getPostcard("/login/code").destination.simpleName,
                RouterUtil.getPostcard("/login/permission").destination.simpleName,
                RouterUtil.getPostcard("/login/register").destination.simpleName,
                PermissionActivity::class.java.simpleName,
                TakePhotoActivity::class.java.simpleName,
                SplashActivity::class.java.simpleName,
                WebViewActivity::class.java.simpleName
            )

            if (!ignoreActivityNames.contains(activity.javaClass.simpleName)) {
                VolumeHelper.broadcastVolumeChanged()

                // 检查GPS开关是否打开
                if (!LocationUtil.gpsIsOpen(activity)) {
                    // The dialog cannot be cancelled: the user either opens GPS settings or
                    // finishes the activity. The `return` skips the permission check and the
                    // `locationEnabled` post. Both run again on the next start, such as after
                    // returning from settings.
                    AlertDialog.Builder(activity)
                            .setMessage("请打开GPS开关，否则功能无法正常使用")
                            .setPositiveButton("确定") { _, _ ->
                                IntentUtil.openGpsSettings(activity)
                            }
                            .setNegativeButton("关闭") { _, _ ->
                                activity.finish()
                            }
                            .setCancelable(false).create().show()
                    return
                }

                // GPS打开，则检查GPS权限是否授权
                var isPermissionGranted = true
                // 只适用于6.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 获取需要校验权限
                    val permissions = LocationPermissionUtil.getPermissions()
                    // Only the first missing permission produces a dialog, then the loop stops, so
                    // at most one dialog appears per start.
                    for (item in permissions) {
                        val permissionCheck =
                                activity.checkCallingOrSelfPermission(item)
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            isPermissionGranted = false
                            AlertDialog.Builder(activity)
                                    .setMessage("请开启定位权限，否则功能无法正常使用")
                                    .setPositiveButton("确定") { _, _ ->
                                        IntentUtil.gotoPermissionSettings(activity)
                                    }
                                    .setNegativeButton("关闭") { _, _ ->
                                        activity.finish()
                                    }
                                    .setCancelable(false).create().show()
                            break
                        }
                    }
                }

                // Below API 23 the flag is never cleared, so the event is always posted there once
                // GPS is on.
                if (isPermissionGranted) {
                    LocationEvents.getInstance().locationEnabled().post(true)
                }

            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Size 1 means this is the last visible activity. The check runs before `removeActivity`,
     * while the activity is still counted.
     */
    override fun onActivityStopped(activity: Activity) {
        // 退到后台，activity stack只剩自己，注销network callback和broadcast receiver
        if (activityStack.size == 1) {
            unregisterNetworkAndReceiver(activity!!.applicationContext)
        }
        removeActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private fun pushActivity(act: Activity?) {
        if (act != null) {
            activityStack.add(act)
        }
    }

    /**
     * Any exception is ignored, for example `unregisterReceiver` throwing because the receiver was
     * never registered.
     */
    private fun unregisterNetworkAndReceiver(ctx: Context) {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            ctx.unregisterReceiver(toptipReceiver)
        } catch (peie: Exception) {
        }
    }

    /**
     * The application context is passed in, so the registrations are not tied to the activity that
     * triggered them. On API 24+ the callback follows the default network; on 21–23 it follows any
     * Wi-Fi or cellular network with internet capability.
     */
    private fun registerNetworkAndReceiver(ctx: Context) {
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else if (Build.VERSION.SDK_INT >= 21) {
            connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            val request = builder.build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)
        }
        // Two app-defined actions carry GPS and volume state; the system volume action only
        // triggers a fresh volume broadcast.
        val filter = IntentFilter().apply {
            addAction("cn.dorrenor.ldcx.driver.action.gps_signal_changed")
            addAction("cn.dorrenor.ldcx.driver.action.media_volume_changed")
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        ctx.registerReceiver(toptipReceiver, filter)
    }

    /**
     * A system volume change calls `VolumeHelper.broadcastVolumeChanged`, which is expected to
     * lead to the app's own volume action being handled here.
     */
    private val toptipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.media.VOLUME_CHANGED_ACTION" -> {
                    VolumeHelper.broadcastVolumeChanged()
                }
                "cn.dorrenor.ldcx.driver.action.gps_signal_changed" -> {
                    if (activityStack.isEmpty()) return
                    val activity = activityStack.peek()
                    activity?.runOnUiThread {
                        // A missing extra falls back to 3, the GPS-normal code, which removes the
                        // GPS tip.
                        val msg = intent.getIntExtra("gps", 3)
                        TopTipOverlay.getInstance().updateTip(activity, msg)
                    }
                }
                "cn.dorrenor.ldcx.driver.action.media_volume_changed" -> {
                    if (activityStack.isEmpty()) return
                    val activity = activityStack.peek()
                    activity?.runOnUiThread {
                        // A missing extra falls back to 6, the volume-normal code.
                        val msg = intent.getIntExtra("volume", 6)
                        TopTipOverlay.getInstance().updateTip(activity, msg)
                    }
                }
            }
        }
    }
}
