/*
 * Lists fare lines in two row layouts, chosen by each item's view type. Type 0 is a main row whose
 * name and amount can take a colour, and type 1 is a detail row in the layout's own colours. Both
 * show the fare name and the amount formatted by format2Money(true).
 */
package com.bralevex.library.log.order.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.module.basecommon.response.order.BillFare
import com.dorrenor.ordermodule.R
import com.bralevex.library.log.format.format2Money
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
class FareAdapter(data: List<BillFare>) : BaseMultiItemQuickAdapter<BillFare, BaseViewHolder>(data) {

    /**
     * Only view types 0 and 1 have a layout registered here, and convert binds nothing for any
     * other type.
     */
    init {
        addItemType(0, R.layout.item_fare)
        addItemType(1, R.layout.item_fare_detail)
    }

    override fun convert(helper: BaseViewHolder?, item: BillFare?) {
        helper ?: return
        when (helper.itemViewType) {
            0 -> {
                item?.textColor?.run {
                    // textColor is converted to an int and passed to ContextCompat.getColor, so it
                    // must hold a colour resource id rather than a colour value. The name and the
                    // amount share that colour.
                    val color = toInt()
                    helper.itemView.findViewById<TextView>(R.id.tv_fare_name)
                        ?.setTextColor(ContextCompat.getColor(helper.itemView.context, color))
                    helper.itemView.findViewById<TextView>(R.id.tv_fare_amount)
                        ?.setTextColor(ContextCompat.getColor(helper.itemView.context, color))
                } ?: run {
                    // Default to the dark text colour when the item brings no colour of its own
                    helper.itemView.findViewById<TextView>(R.id.tv_fare_name)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                helper.itemView.context,
                                R.color.text_dark
                            )
                        )
                    helper.itemView.findViewById<TextView>(R.id.tv_fare_amount)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                helper.itemView.context,
                                R.color.text_dark
                            )
                        )
                }
                // A null item or fare sets the text to null, which leaves the field blank.
                helper.itemView.findViewById<TextView>(R.id.tv_fare_name)?.text = item?.fareName
                helper.itemView.findViewById<TextView>(R.id.tv_fare_amount)?.text =
                    item?.fare?.format2Money(true)
            }
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_fare_detail_name)?.text =
                    item?.fareName
                helper.itemView.findViewById<TextView>(R.id.tv_fare_detail_amount)?.text =
                    item?.fare?.format2Money(true)
            }
        }
    }
}
