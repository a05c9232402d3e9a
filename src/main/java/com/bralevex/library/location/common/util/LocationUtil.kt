/*
 * Answers two location questions for callers: whether any location provider is switched on, and
 * which runtime permissions to request, reading only the system service and the SDK level.
 */
package com.bralevex.library.location.common.util

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build

import androidx.annotation.Keep

@Keep
object LocationUtil {

    fun gpsIsOpen(context: Context): Boolean {
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val netWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Either provider counts, so a device with only network location enabled still reports
            // true.
            if (gpsEnabled || netWorkEnable) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setupPermissions(isLog: Boolean): Array<String> {
        val permissionArray = mutableListOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (isLog) {
            // Background location is added only when isLog is set and the device runs API 29 (Q)
            // or later; otherwise fine and coarse alone are returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionArray.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return permissionArray.toTypedArray()

    }
}
