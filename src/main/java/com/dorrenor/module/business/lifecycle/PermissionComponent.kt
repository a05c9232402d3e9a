/*
 * On every onStart, it works out which location permissions the activity still lacks and asks for
 * only those in one system request.
 */
package com.dorrenor.module.business.lifecycle

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.bralevex.library.permission.utils.LocationPermissionUtil
import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger

/**
 * 行程页的定位权限：页面可见时检查，缺少时向用户申请。
 */
class PermissionComponent(private val activity: Activity) : LifeCycleLogger() {

    override fun onStart() {
        super.onStart()
        // The check runs again each time the page becomes visible, so a permission revoked while
        // the page was hidden is requested again.
        val missing = LocationPermissionUtil.getPermissions().filter {
            activity.checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        // Once every location permission is granted, missing is empty and no dialog is shown.
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5043
    }
}
