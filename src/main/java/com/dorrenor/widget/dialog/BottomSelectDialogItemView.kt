/*
 * Displays one row of a bottom select dialog: a name label with an optional divider beneath it.
 * Child views are found once and kept in a map by id for later binds.
 */
package com.dorrenor.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.widget.R
import java.util.HashMap

class BottomSelectDialogItemView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    init {
        inflate(mContext, R.layout.bottom_select_dialog_item_view, this)
        orientation = LinearLayout.VERTICAL
    }

    /**
     * A false value for line hides the divider with GONE, so it takes no space.
     */
    fun bind(name: String, line: Boolean) {
        (findChildView(R.id.bottomSelectDialogItemName) as TextView).text = name

        if (line) findChildView(R.id.bottomSelectDialogItemLine).visibility = View.VISIBLE
        else findChildView(R.id.bottomSelectDialogItemLine).visibility = View.GONE
    }

    private var childViews: HashMap<Int, View>? = null
    /**
     * Fills the cache lazily on first lookup of each id. It throws when the id is missing from the
     * inflated layout.
     */
    fun findChildView(id: Int): View {
        if (childViews == null) childViews = HashMap()
        var view = childViews!![id]
        if (view == null) {
            view = findViewById<View>(id)!!
            childViews!![id] = view
        }
        return view
    }

}
