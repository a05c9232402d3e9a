package shared.core.framework.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's item spacing (the code names it ListDividerDecoration / ListItemDecoration /
 * GridItemDecoration / PhotoItemDecoration): in a grid every cell gets a 5dp gap on each side, in a
 * list every row but the last gets a 10dp gap below it.
 */
class ListDividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * Rounds to the nearest pixel at system density. For example, 5dp at density 2.75 is 13.75 +
     * 0.5 = 14.25, which gives 14.
     */
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is GridLayoutManager) {
            val gap = dp(5)
            outRect.set(gap, gap, gap, gap)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION skips a view being removed. count - 1 leaves out the last row, and an absent
        // or empty adapter gets no gap.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, dp(10))
        }
    }
}
