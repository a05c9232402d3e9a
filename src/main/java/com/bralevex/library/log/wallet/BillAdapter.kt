/*
 * Binds a flat list of mixed wallet rows. View type 0 rows are BillDaily summaries, and clicking
 * one expands or collapses it. View type 1 rows are single Bill entries. Both kinds show amounts
 * through ConvertHelper.fen2yuan and millisecond times through the adapter's two SimpleDateFormat
 * fields, which it reuses on every bind.
 */
package com.bralevex.library.log.wallet

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrenor.demo.personmodule.R
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.basecommon.response.wallet.BillDaily
import com.dorrenor.module.common.ext.onViewClick
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.util.base.ConvertHelper
import java.text.DateFormat
import java.text.SimpleDateFormat

// Item type 0 is a daily summary row, item type 1 a single bill
class BillAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // convert casts by these same numbers, so a row of type 0 must be a BillDaily and type 1 a
        // Bill, or the cast throws ClassCastException.
        addItemType(0, R.layout.item_daily_statistics)
        addItemType(1, R.layout.item_daily_bill)
    }

    private val dayFormat: DateFormat = SimpleDateFormat("MM-dd")

    private val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss")

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (helper == null) {
            return
        }
        when (helper.itemViewType) {
            0 -> {
                val daily = item as BillDaily
                daily.time?.toLong()?.apply {
                    helper.itemView.findViewById<TextView?>(R.id.tv_bill_date)?.text = formatDay(this)
                }
                helper.itemView.findViewById<TextView?>(R.id.tv_daily_amount)?.text =
                    ConvertHelper.fen2yuan(daily.totalFunds, true)

                helper.itemView.findViewById<ImageView>(R.id.iv_direction_arrow)
                    ?.setImageResource(
                        when (daily.isExpanded) {
                            // The arrow points down while the day is collapsed and up while it is
                            // expanded.
                            false -> R.drawable.ic_double_arrow_down
                            else -> R.drawable.ic_double_arrow_up
                        }
                    )
                helper.itemView.onViewClick {
                    // The position is read when the click happens, not at bind time, so it stays
                    // correct after expand or collapse shifts the rows above.
                    val position = helper.adapterPosition
                    if (daily.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
            1 -> {
                val bill = item as Bill
                helper.itemView.findViewById<TextView?>(R.id.tv_bill_type)
                    ?.text = bill.typeName
                bill.createdAt?.toLong()?.apply {
                    helper.itemView.findViewById<TextView?>(R.id.tv_bill_time)
                        ?.text = TimeUtils.millis2String(this, timeFormat)
                }
                helper.itemView.findViewById<TextView?>(R.id.tv_bill_amount)
                    ?.text = ConvertHelper.fen2yuan(bill.funds, true)
            }
        }
    }

    /**
     * A millisecond stamp that falls on the current day returns the fixed text 今天. Any other day
     * is formatted with dayFormat as month-day, e.g. 03-07.
     */
    fun formatDay(timeStamp: Long): String {
        if (TimeUtils.isToday(timeStamp)) {
            return "今天"
        }
        return TimeUtils.millis2String(timeStamp, dayFormat)
    }
}
