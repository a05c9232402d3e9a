/*
 * Shared stateless handler that dismisses the clicked dialog for any button.
 */
package com.dorrenor.module.business.ui

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
