package com.bralevex.library.permission.utils

import android.Manifest

/**
 * The runtime permissions that locating the driver needs.
 */
object LocationPermissionUtil {

    /**
     * Fine and coarse are requested together; each call returns a new array.
     */
    @JvmStatic
    fun getPermissions(): Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
