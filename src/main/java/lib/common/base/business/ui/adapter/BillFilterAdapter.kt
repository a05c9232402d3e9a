package lib.common.base.business.ui.adapter

import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.business.R

/**
 * Selectable bill-type cells of the bill filter popup. The checked cells are kept in a
 * SparseArray of position -> typeId that the popup hands in and reads back.
 */
class BillFilterAdapter : BaseQuickAdapter<BillConfig.ConfigType, BaseViewHolder>(R.layout.item_bill_filter) {

    private var checkedArray: SparseArray<Int>? = null

    /** The array is shared with the caller, so both see later changes. */
    fun configCheckedList(checkedArray: SparseArray<Int>?) {
        // Until an array is handed in, toggle and clear only refresh the cells, and nothing stays
        // checked.
        this.checkedArray = checkedArray
    }

    fun getCheckedArray(): SparseArray<Int>? = checkedArray

    /** Unchecks every cell. */
    fun clear() {
        checkedArray?.clear()
        notifyDataSetChanged()
    }

    /** Toggles the cell at [position]. */
    fun checked(position: Int, type: BillConfig.ConfigType) {
        checkedArray?.let {
            // Keys are data positions without the header rows; a present key means the cell is
            // checked.
            if (it[position] != null) it.remove(position) else it.put(position, type.typeId)
        }
        // The header count is added back to get the adapter position to refresh.
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(helper: BaseViewHolder, item: BillConfig.ConfigType) {
        // A cell shows as selected only when the stored typeId equals its own. A stale position
        // from other data shows unchecked, and a null typeId never shows selected.
        val selected = item.typeId != null && item.typeId == checkedArray?.get(helper.adapterPosition - headerLayoutCount)
        helper.itemView.findViewById<TextView>(R.id.tv_content)?.let {
            it.text = item.typeName
            it.isSelected = selected
        }
        helper.itemView.findViewById<LinearLayout>(R.id.ll_check)?.isSelected = selected
    }
}
