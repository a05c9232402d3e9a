/*
 * Builds a loading dialog entirely in code: a dark rounded panel with a spinner and an optional
 * white hint below it. The companion's lazily created instance and the static createDialog forward
 * to the same builder. Each call returns a new Dialog.
 */
package com.dorrenor.widget.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中对话框：一个转圈的进度条，hint 不为空时显示在下方
 */
class LoadingDialogHelper private constructor() {

    companion object {
        @JvmStatic
        val instance: LoadingDialogHelper by lazy { LoadingDialogHelper() }

        fun createDialog(context: Context, hint: String?): Dialog {
            return instance.createDialog(context, hint)
        }
    }

    fun createDialog(context: Context, hint: String?): Dialog {
        // Sizes are in dp, converted with the screen density and truncated, so 20 dp on a density
        // of 2.0 is 40 px.
        val padding = dp(context, 20f)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.setPadding(padding, padding, padding, padding)
        content.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = dp(context, 8f).toFloat()
        }
        content.addView(ProgressBar(context))
        // A null or empty hint adds no text view, leaving just the spinner.
        if (!TextUtils.isEmpty(hint)) {
            val hintView = TextView(context)
            hintView.text = hint
            hintView.setTextColor(Color.WHITE)
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            hintView.setPadding(0, dp(context, 10f), 0, 0)
            content.addView(hintView)
        }

        val dialog = Dialog(context)
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        // The window background is cleared so only the rounded panel shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun dp(context: Context, value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
