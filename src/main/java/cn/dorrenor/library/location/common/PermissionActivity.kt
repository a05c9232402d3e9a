/*
 * A screen with no layout runs the location permission flow for one request key, then reports a
 * result code to PermissionManager and finishes. onCreate reads the key and checks fine and coarse
 * location, plus background location on Q. Any that are missing are requested with code 1. Once
 * those are granted, R and later ask for background location on its own with code 2. Result codes
 * are 0 for granted, -2 for denied and -3 for denied with no rationale.
 */
package cn.dorrenor.library.location.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.Keep

@Keep
class PermissionActivity:Activity() {
    companion object{
        /**
         * The key should be one registered in PermissionManager's map, or the result is dropped.
         */
        fun start(activity: Activity,key:String){
            val intent = Intent(activity, PermissionActivity::class.java)
            intent.putExtra("key",key)
            activity.startActivity(intent)
        }
    }

    var key:String? = null

    /**
     * With no key the result is lost, but the activity still finishes.
     */
    private fun permissionResult(result:Int){
        key?.run {
            PermissionManager.instance.updateResult(this,result)
        }
        finish()
    }


    private fun requestPermission(){
        // Below M, permissions are granted at install, so 0 is reported at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions =  setupPermissions()
            val permissionList = mutableListOf<String>()
            permissions.forEach {
                if (checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(it)
                }
            }
            if (permissionList.isNotEmpty()) {
                requestPermissions(permissionList.toTypedArray(),1)
            }else if (!requestBackgroundIfNeeded()){
                permissionResult(0)
            }
        }else{
            permissionResult(0)
        }
    }

    private fun requestBackgroundIfNeeded(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            checkCallingOrSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 2)
            // True means a background request is now pending, and its result arrives in
            // onRequestPermissionsResult.
            return true
        }
        return false
    }

    private fun setupPermissions():Array<String>{
        var permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // On Android Q, background location needs its own grant alongside fine and coarse; from R it
        // is requested on its own once fine and coarse are granted.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions += Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }
        return permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra("key")
        requestPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 1 || requestCode == 2){
            // An empty grantResults array, meaning the request was cancelled, counts as -2. The
            // last denied entry picks between -3 and -2. For example, coarse allowed and fine
            // denied with no rationale gives -3.
            var result = if (grantResults.isEmpty()) -2 else 0
            grantResults.forEachIndexed{index,value->
                if (value == PackageManager.PERMISSION_DENIED) {
                    result = if(!shouldShowRequestPermissionRationale(permissions[index])){
                        -3
                    }else{
                        -2
                    }
                }
            }
            // After a full grant under code 1, return without finishing, so the background request
            // can complete.
            if (result == 0 && requestCode == 1 && requestBackgroundIfNeeded()) {
                return
            }
            permissionResult(result)
        }
    }
}
