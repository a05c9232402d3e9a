/*
 * Opens system settings screens and checks whether a package is installed.
 */
package com.bralevex.library.util.device

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/* intent跳转 */
@Suppress("unused")
object IntentUtil {
    //GPS设置
    fun openGpsSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If nothing handles the location settings action, the same intent is retried as the
        // general settings screen. A second failure is ignored.
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.action = Settings.ACTION_SETTINGS
            try {
                activity.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    //跳转到当前应用程序的设置页面
    fun gotoPermissionSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val packUri = Uri.parse("package:" + activity.packageName)
        intent.data = packUri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Unlike openGpsSettings there is no catch here, so a missing settings screen throws to
        // the caller.
        activity.startActivity(intent)
    }

    fun hasPackageInstalled(ctx: Context, pkgName: String): Boolean {
        // Scans the installed package list and returns true on the first exact name match. The
        // list is fetched again on every call.
        val pi = ctx.packageManager.getInstalledPackages(0)!!
        for (item in pi) {
            if (item?.packageName == pkgName) {
                return true
            }
        }
        return false
    }
}
