/*
 * Gives each item a top offset of 10dp, turned into pixels by the screen density and truncated.
 * For example, this is 30px at density 3 and 27px at density 2.75.
 */
package com.bralevex.library.order.report.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a 10dp gap above every report record.
 */
class ReportListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = (10 * view.resources.displayMetrics.density).toInt()
    }
}
