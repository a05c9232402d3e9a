/*
 * Adapts a lambda to a positive-button listener on a platform dialog, running it before
 * dismissing.
 */
package com.dorrenor.module.basecommon.utils

import android.content.DialogInterface

internal class PositiveClickListener(val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        callback()

        dialog?.dismiss()
    }
}
