/*
 * Lists strings as tappable rows in a bottom dialog and reports the chosen one through
 * ItemSelectListener. show stores the items and listener and builds the row layout as the custom
 * view. Because the base dialog attaches that view in onCreate, the result of show must still be
 * displayed with Dialog.show().
 */
package com.dorrenor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

class BottomSelectDialog(ctx: Context): BottomDialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var listener: ItemSelectListener? = null
    private var items: List<String>? = null

    /**
     * A null item list gives an empty vertical layout.
     */
    fun createLayout(): ViewGroup {
        val contentLayout = LinearLayout(getCtx()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.removeAllViews()
            orientation = LinearLayout.VERTICAL
        }

        items?.forEachIndexed { index, item ->
            contentLayout.addView(
                createItemView(item, index, items?.size?: 0)
            )
        }
        return contentLayout
    }

    private fun createItemView(item: String, index: Int, count: Int): BottomSelectDialogItemView {
        return BottomSelectDialogItemView(getCtx()).apply {
            // Every row except the last shows a divider line. With three items, rows 0 and 1 get
            // one and row 2 does not.
            this.bind(name = item, line = (index != count - 1))
            setOnClickListener {
                // The dialog closes before the listener runs, and the listener gets both the text
                // and its index.
                dismiss()
                listener?.itemClick(item, index)
            }
        }
    }

    /**
     * Does not display the dialog; it only prepares the content and returns this for chaining.
     */
    fun show(items: List<String>?, listener: ItemSelectListener?): Dialog {
        this.items = items
        this.listener = listener
        this.setCustomView(createLayout())
        return this
    }

    interface ItemSelectListener {
        fun itemClick(value: String, index: Int)
    }
}
