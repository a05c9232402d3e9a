/*
 * Sends the user to vendor battery or auto-start screens, and checks or requests this app's
 * exemption from battery optimization. gotoBatterySetting picks a screen by lowercased
 * Build.BRAND. It relies on exceptions from the two private showActivity overloads to fall back to
 * the next candidate. The two exemption methods work as a pair: isIgnoringBatteryOptimizations
 * reads the current state. requestIgnoreBatteryOptimizations opens the system prompt, whose
 * outcome comes back to the calling activity's onActivityResult under the given request code.
 */
package com.bralevex.library.util.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log

import java.util.Locale

/* 进入电池优化 */
@Suppress("unused")
object BatteryUtil {
    fun gotoBatterySetting(activity: Activity) {
        // Brands not listed only log. The vivo, meizu and smartisan branches have no catch, so a
        // failed launch there throws to the caller.
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "samsung" -> {
                try {
                    showActivity(activity, "com.samsung.android.sm_cn")
                } catch (e: Exception) {
                    showActivity(activity, "com.samsung.android.sm")
                }
            }
            "huawei", "honor" -> {
                try {
                    showActivity(
                        activity,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                    )
                } catch (e: Exception) {
                    showActivity(
                        activity,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                    )
                }
            }
            "xiaomi" -> try {
                showActivity(
                    activity,
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } catch (e: Exception) {
            }
            "oppo" -> try {
                showActivity(activity, "com.coloros.phonemanager")
            } catch (e1: Exception) {
                try {
                    showActivity(activity, "com.oppo.safe")
                } catch (e2: Exception) {
                    try {
                        showActivity(activity, "com.coloros.oppoguardelf")
                    } catch (e3: Exception) {
                        showActivity(activity, "com.coloros.safecenter")
                    }
                }
            }
            "vivo" -> showActivity(activity, "com.iqoo.secure")
            "meizu" -> showActivity(activity, "com.meizu.safe")
            "smartisan" -> showActivity(activity, "com.smartisanos.security")
            else -> Log.e("===", "===other===")
        }
    }

    /**
     * 判断电池优化是否已经忽略
     * 未开启忽略电池优化 true
     * 已开启忽略电池优化 false
     * @param context Context
     * @return Boolean
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        var isIgnore = true
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below API 23 there is no such setting, so the method returns true. Otherwise it returns
        // what PowerManager reports for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnore = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        return isIgnore
    }

    /**
     * 申请忽略电池优化
     * @param activity Activity
     * @return Boolean
     */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimizations(activity: Activity, requestCode: Int): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val intent =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:" + activity.packageName)
                // Resolving first means nothing starts when no activity handles the action. A true
                // result means only that the prompt was launched, not that the user granted it.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivityForResult(intent, requestCode)
                    result = true
                } else {
                    Log.e("===", "===ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS: No Activity found")
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Explicit component launch in a new task. If the named activity is missing, startActivity
     * throws ActivityNotFoundException, which is what the catch blocks in gotoBatterySetting
     * depend on.
     */
    private fun showActivity(activity: Activity, packageName: String, activityName: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Launches the package's entry activity, as returned by getLaunchIntentForPackage.
     */
    private fun showActivity(activity: Activity, packageName: String) {
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
        activity.startActivity(intent)
    }
}
