/*
 * Checks a set of permissions and asks the system only for those not yet granted. checkPermission
 * grades each permission, and requestPermissions uses the grades to build the request list,
 * returning true at once when nothing is missing, including for an empty array.
 */
package com.bralevex.library.takephoto.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {
	/**
	 *  得到若干项权限的检测结果
	 * @param permissions
	 * @return 0 已经拥有权限
	 *      1 未授权，且无需显示权限说明
	 *      2 未授权，且需要显示权限说明
	 */
	private fun checkPermission(activity: Activity, permissions: Array<String>): ByteArray {
		val checkResults = ByteArray(permissions.size)
		permissions.indices.forEach {
			val permission = permissions[it]
			val res = ContextCompat.checkSelfPermission(activity, permission)
			if (res != PackageManager.PERMISSION_GRANTED) {
				val showReasonForRequest = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
				if (showReasonForRequest) checkResults[it] = 2 else checkResults[it] = 1
			} else {
				checkResults[it] = 0
			}
		}
		return checkResults
	}

	fun hasPermission(activity: Activity, permission: String): Boolean {
		val res = ContextCompat.checkSelfPermission(activity, permission)
		return res == PackageManager.PERMISSION_GRANTED
	}

	//1.当完全不需要获取权限的时候，不必显示Dialog
	fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
		val results = checkPermission(activity, permissions)
		var group = 0
		for (r in results) {
			if (r.toInt() > 0) {
				group++
			}
		}
		if (group == 0) {
			return true
		}
		// Grades 1 and 2 are treated alike here. Example: results [0, 1, 2] give a group of 2
		// holding the second and third permissions in their original order; the answer arrives
		// later through the activity's permission result callback.
		val permissionGroup = Array(group) { _ -> "" }
		var i = 0
		var j = 0
		for (p in permissions) {
			if (results[i] > 0) {
				permissionGroup[j] = p
				j++
			}
			i++
		}
		ActivityCompat.requestPermissions(activity, permissionGroup, requestCode)
		return false
	}
}
