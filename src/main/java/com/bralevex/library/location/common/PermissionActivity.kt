/*
 * Runs a location permission request in a short-lived Activity and reports one result code to
 * PermissionManager under the key given to launch. onCreate reads the key and background extras
 * and calls requestPermission, which asks only for permissions not yet granted.
 * onRequestPermissionsResult reduces the grants to 0, -2 or -3 and may run a second round for
 * background location. permissionResult then reports the code and finishes the Activity.
 */
package com.bralevex.library.location.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.Keep

import com.bralevex.library.location.common.util.LocationUtil

@Keep
internal class PermissionActivity: Activity() {

    companion object{
        fun launch(activity: Activity, key: String, background: Boolean = false){
            val intent = Intent(activity, PermissionActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("background", background)
            activity.startActivity(intent)
        }
    }

    private var key: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra("key")
        requestPermission(intent.getBooleanExtra("background", false))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grant array, as when the request is interrupted, gives -2. Otherwise the
            // last denied permission decides: for example, [granted, denied] with a rationale
            // still allowed gives -2.
            var result = if (grantResults.isEmpty()) -2 else 0
            grantResults.forEachIndexed { index, i ->
                if(i == PackageManager.PERMISSION_DENIED){
                    //可再次申请时为-2，不再询问时为-3
                    result = if(shouldShowRequestPermissionRationale(permissions[index])){
                        -2
                    } else {
                        -3
                    }
                }
            }
            // From Android R background location is asked on its own once fine and coarse are granted.
            if (result == 0 && Manifest.permission.ACCESS_BACKGROUND_LOCATION !in permissions && intent.getBooleanExtra("background", false)) {
                // Background was held back in the first round, so it is requested now, and the
                // reply re-enters this method.
                requestPermission(true)
                return
            }
            permissionResult(result)
        }
    }


    private fun requestPermission(background: Boolean){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = LocationUtil.setupPermissions(background)
            //筛选出尚未授权的权限
            var unAuthPermissions = permissions.filter { checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
            // A lone pending background permission is still requested. It is dropped only while
            // other permissions are pending too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && unAuthPermissions.size > 1) {
                unAuthPermissions = unAuthPermissions - Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
            if (unAuthPermissions.isEmpty()) {
                permissionResult(0)
            } else {
                requestPermissions(unAuthPermissions.toTypedArray(), 1)
            }
        } else {
            permissionResult(0)
        }
    }

    private fun permissionResult(result: Int){
        // Without a key nothing is reported, yet the Activity still finishes.
        key?.let {
            PermissionManager.instance.updateResult(it, result)
        }
        finish()
    }




}
