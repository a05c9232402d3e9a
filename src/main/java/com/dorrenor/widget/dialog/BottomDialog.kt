/*
 * Shows a full-width dialog at the bottom of the screen, built from a fixed frame layout that
 * hosts a caller-supplied content view. setCustomView and setBackgroundRes only store values, and
 * onCreate applies them when the dialog is first created. Both must therefore be called before the
 * first show.
 */
package com.dorrenor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenor.widget.R

open class BottomDialog(private val ctx: Context): Dialog(ctx, R.style.BottomDialog) {

    fun getCtx(): Context {
        return this.ctx
    }

    /**
     * Read only in onCreate, so a view set after the dialog was created is not displayed.
     */
    private var contentView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(ctx).inflate(R.layout.layout_bottom_dialog, null)
        val parent = root.findViewById<ViewGroup>(R.id.dialog_parent)!!
        // The content view is detached from any earlier parent first, because addView throws when
        // a view already has a parent.
        contentView?.let { view ->
            view.parent?.let {
                (it as ViewGroup).removeView(view)
            }
            parent.addView(view)
        }
        backgroundRes?.let { parent.setBackgroundResource(it) }
        setContentView(root)

        // Read after setContentView, which is when the root has layout params to change. The root
        // is then widened to the full screen width.
        val lp: ViewGroup.LayoutParams = root.layoutParams
        lp.width = ctx.resources.displayMetrics.widthPixels
        root.layoutParams = lp

        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    open fun setCustomView(view: View): Dialog {
        this.contentView = view
        return this
    }

    private var backgroundRes: Int? = null
    open fun setBackgroundRes(bgRes: Int) {
        backgroundRes = bgRes
    }
}
