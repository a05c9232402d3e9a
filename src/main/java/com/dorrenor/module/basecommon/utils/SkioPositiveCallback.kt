/*
 * Wraps a lambda as a SkioAlertDialog confirm listener; the lambda runs first, then a non-null
 * dialog is dismissed.
 */
package com.dorrenor.module.basecommon.utils

import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog

internal class SkioPositiveCallback(private val callback: () -> (Unit)) : SkioAlertDialog.OnPositiveClickListener {
    override fun onConfirm(text: String?, dialog: SkioAlertDialog?) {
        callback()
        dialog?.dismiss()
    }
}
