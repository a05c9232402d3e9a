/*
 * Wraps a lambda as a SkioAlertDialog negative-click listener; the lambda runs first, then a
 * non-null dialog is dismissed.
 */
package com.dorrenor.module.basecommon.utils

import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog

internal class SkioNegativeCallback(private val callback: () -> (Unit)): SkioAlertDialog.OnNegativeClickListener{
    override fun onNegativeClick(text: String?, dialog: SkioAlertDialog?) {
        callback()
        dialog?.dismiss()
    }
}
