/*
 * Shows bill filter options and tracks choices in a SparseArray that maps adapter position to the
 * chosen option's typeId. toggleSelection adds or removes one entry and clear empties them all,
 * and each then redraws the whole list. convert marks a row selected when its stored id equals its
 * typeId. Until setSelectedPositions supplies a non-null array, toggling and clearing change
 * nothing but still redraw.
 */
package com.bralevex.library.log.wallet

import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.demo.personmodule.R
import com.dorrenor.module.basecommon.entity.BillConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
class BillFilterAdapter :
    BaseQuickAdapter<BillConfig.ConfigType, BaseViewHolder>(R.layout.item_bill_filter) {

    // Maps an adapter position to the type id selected there
    private var selectedPositions: SparseArray<Int>? = null

    /**
     * The caller's array is kept by reference, so later toggles are visible to the caller.
     */
    fun setSelectedPositions(selectedPositions: SparseArray<Int>?) {
        this.selectedPositions = selectedPositions
    }

    fun clear() {
        selectedPositions?.clear()
        notifyDataSetChanged()
    }

    fun getSelectedPositions(): SparseArray<Int>? {
        return selectedPositions
    }

    override fun convert(helper: BaseViewHolder, data: BillConfig.ConfigType) {
        helper.itemView.findViewById<TextView?>(R.id.tv_content)?.text = data.typeName
        if (data.typeId == selectedPositions?.get(helper.adapterPosition)) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_check)?.isSelected = true
            helper.itemView.findViewById<TextView>(R.id.tv_content)?.isSelected = true
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_check)?.isSelected = false
            helper.itemView.findViewById<TextView>(R.id.tv_content)?.isSelected = false
        }
    }

    /**
     * Toggling index 2 with typeId 5 stores 2→5, and toggling index 2 again removes it.
     */
    fun toggleSelection(index:Int,data: BillConfig.ConfigType) {
        selectedPositions?.let {
            if (it[index] != null) {
                it.remove(index)
            } else {
                it.put(index,data.typeId)
            }
        }
        notifyDataSetChanged()
    }
}
