/*
 * Shows a modal permission message. Its positive button opens this app's system settings page and
 * then finishes the calling activity; the cancel button only finishes it.
 */
package com.bralevex.library.takephoto.util

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.bralevex.library.takephoto.R
import com.bralevex.library.takephoto.TakePhotoConfig

object DialogUtil {
	fun showPermissionDialog(activity: Activity, message: String) {
		val builder = AlertDialog.Builder(activity,
				R.style.PhotoModuleAlertDialog)
		builder.setMessage(message)
		builder.setPositiveButton(TakePhotoConfig.getLanguageSetting(), DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
			val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
			val uri = Uri.parse("package:" + activity.packageName)
			intent.data = uri
			activity.startActivity(intent)
			activity.finish()
		})
		builder.setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
			activity.finish()
		})
		// Not cancelable, so back or an outside tap can't dismiss the dialog and leave the
		// activity running without a choice.
		builder.setCancelable(false)
		builder.create().show()
	}

}
