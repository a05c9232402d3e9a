/*
 * Position ranges pick the source: headers, then inner rows, then footers. Headers get view types
 * counting down from -10000 and footers from -20000, and onCreateViewHolder turns a type back into
 * an index. Only inner rows are bound.
 */
package app.ui.widget.list.recycler

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the header views, then the rows of the wrapped adapter, then the footer views
 * (uicomponent XRecyclerView).
 */
class WrapAdapter(
    private val headerViews: SparseArray<View>,
    private val footViews: SparseArray<View>,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun headersCount(): Int = headerViews.size()

    private fun innerCount(): Int = adapter?.itemCount ?: 0

    override fun getItemCount(): Int = headersCount() + innerCount() + footViews.size()

    override fun getItemViewType(position: Int): Int {
        val inner = position - headersCount()
        return when {
            // The header at position 2 gets type -10002, and -10000 minus that type gives index 2
            // again.
            position < headersCount() -> TYPE_HEADER_BASE - position
            // Inner adapter types must stay above -10000, or onCreateViewHolder routes them as
            // headers or footers.
            inner < innerCount() -> adapter!!.getItemViewType(inner)
            else -> TYPE_FOOTER_BASE - (inner - innerCount())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lower bound excludes footer types, which are also at or below -10000.
        if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER_BASE) {
            return SimpleViewHolder(headerViews.valueAt(TYPE_HEADER_BASE - viewType))
        }
        // With 2 headers and 5 inner rows, position 8 has type -20001, which is read back as
        // footer index 1.
        if (viewType <= TYPE_FOOTER_BASE) {
            return SimpleViewHolder(footViews.valueAt(TYPE_FOOTER_BASE - viewType))
        }
        return adapter!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inner = position - headersCount()
        if (inner >= 0 && inner < innerCount()) {
            adapter!!.onBindViewHolder(holder, inner)
        }
    }

    private class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_HEADER_BASE = -10000
        private const val TYPE_FOOTER_BASE = -20000
    }
}
