/*
 * Runs one permission request for PermissionManager inside a short-lived activity. The launch
 * intent carries a request key and the permission names, and onCreate checks which of them are not
 * yet held. If none are missing, it reports success at once; otherwise it asks the system for the
 * missing ones. The system's answer arrives in onRequestPermissionsResult, which classifies each
 * denial. The outcome is then forwarded to PermissionManager under the same key, and the activity
 * finishes.
 */
package com.bralevex.library.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.Keep

@Keep
internal class PermissionActivity : Activity() {
    companion object {
        const val REQUEST_CODE_PERMISSION = 1
        const val INTENT_KEY = "key"
        const val INTENT_PERMISSIONS = "permissions"

        /**
         * The activity is started normally rather than for a result, so the outcome reaches the
         * caller only through PermissionManager. This works only if the caller has already stored
         * callbacks under this key.
         */
        fun launch(activity: Activity, key: String, permissions: Array<String>) {
            val intent = Intent(activity, PermissionActivity::class.java)
            intent.putExtra(INTENT_KEY, key)
            intent.putExtra(INTENT_PERMISSIONS, permissions)
            activity.startActivity(intent)
        }
    }

    /**
     * If the key is missing from the intent, results are not delivered to anyone, but the activity
     * still finishes.
     */
    private var key: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra(INTENT_KEY)
        val permissions: Array<String>? = intent.getStringArrayExtra(INTENT_PERMISSIONS)
        // With no permission list there is nothing to ask, so this counts as granted.
        if (permissions != null) {
            checkRequestPermission(permissions)
        } else {
            permissionGranted()
        }
    }

    /**
     * Only the permissions not yet held are requested. For example, with CAMERA already granted,
     * [CAMERA, RECORD_AUDIO] asks only for RECORD_AUDIO. If all are held, success is reported
     * without showing a dialog.
     */
    private fun checkRequestPermission(permissions: Array<String>) {
        val denyList = mutableListOf<String>()
        permissions.forEach {
            val checkResult = checkCallingOrSelfPermission(it)
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                denyList.add(it)
            }
        }
        if (denyList.isEmpty()) {
            permissionGranted()
        } else {
            requestPermissions(denyList.toTypedArray(), REQUEST_CODE_PERMISSION)
        }
    }

    private fun permissionGranted() {
        key?.let {
            PermissionManager.instance.onGranted(it)
        }
        finish()
    }

    /**
     * Each pair holds a permission name and the reason it was denied.
     */
    private fun permissionDenied(deniedList: List<Pair<String, PermissionResultCode>>) {
        key?.let {
            PermissionManager.instance.onDenied(it, deniedList)
        }
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers carrying any other request code are ignored, and the activity stays open.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            val deniedList = mutableListOf<Pair<String, PermissionResultCode>>()
            // The permissions and grantResults arrays are parallel, so the same index links a
            // result to its permission.
            grantResults.forEachIndexed { index, value ->
                if (value == PackageManager.PERMISSION_DENIED) {
                    val permission = permissions[index]
                    // No rationale to show after a denial means the user chose "don't ask again"
                    deniedList.add(
                        Pair(
                            permission,
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                PermissionResultCode.PERMISSION_DENIED_AND_DO_NOT_ASK_AGAIN
                            } else {
                                PermissionResultCode.PERMISSION_DENIED
                            }
                        )
                    )
                }
            }
            // An empty grant array, as when the request is interrupted, reports every requested
            // permission that is still not held as denied.
            if (grantResults.isEmpty()) {
                // This reads the full original list, not just the subset that was requested, and
                // re-checks each entry so that permissions already held are not reported.
                intent.getStringArrayExtra(INTENT_PERMISSIONS)?.forEach {
                    if (checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(Pair(it, PermissionResultCode.PERMISSION_DENIED))
                    }
                }
            }
            // Success is reported only when no denial was recorded by either of the checks above.
            if (deniedList.isEmpty()) {
                permissionGranted()
            } else {
                permissionDenied(deniedList)
            }
        }
    }
}
