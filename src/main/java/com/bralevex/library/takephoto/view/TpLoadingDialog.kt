package com.bralevex.library.takephoto.view

import android.app.Dialog
import android.content.Context
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper

/**
 * Loading dialog shown while a picked or recorded video is copied and compressed.
 */
object TpLoadingDialog {
    @JvmStatic
    fun makeLoadingDialog(context: Context): Dialog {
        val dialog = LoadingDialogHelper.createDialog(context, null)
        dialog.setCancelable(false)
        return dialog
    }
}
