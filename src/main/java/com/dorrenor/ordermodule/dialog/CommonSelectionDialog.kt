package com.dorrenor.ordermodule.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.ordermodule.R

/**
 * A title, a message and two buttons. The positive button runs [onConfirm] and closes the dialog,
 * the negative one only closes it. The two colours are colour resources of the button texts.
 */
class CommonSelectionDialog(
    private val activity: Activity,
    private val title: String?,
    private val message: CharSequence?,
    private val positiveText: String?,
    private val negativeText: String?,
    private val positiveColor: Int,
    private val negativeColor: Int,
    private val onConfirm: () -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_selection)
        findViewById<TextView>(R.id.tv_title)?.text = title
        findViewById<TextView>(R.id.tv_content)?.text = message
        findViewById<TextView>(R.id.tv_positive)?.apply {
            text = positiveText
            // positiveColor and negativeColor are colour resource ids, not ARGB values.
            // ContextCompat.getColor throws for an id that does not exist.
            setTextColor(ContextCompat.getColor(activity, positiveColor))
            setOnClickListener {
                // onConfirm runs before dismiss, so the dialog is still showing while it runs. If
                // it throws, the dialog stays open.
                onConfirm()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_negative)?.apply {
            text = negativeText
            setTextColor(ContextCompat.getColor(activity, negativeColor))
            // The negative button only closes the dialog. Back and outside taps close it too,
            // since cancelable is left at the Dialog default.
            setOnClickListener { dismiss() }
        }
    }
}
