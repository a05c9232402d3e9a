/*
 * Finishes the given activity once a dialog it listens to is dismissed, whatever caused the
 * dismissal.
 */
package com.bralevex.library.log.push

import android.app.Activity
import android.content.DialogInterface

internal class OrderDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
