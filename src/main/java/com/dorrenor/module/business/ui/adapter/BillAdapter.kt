/*
 * Renders a two-level bill list in which type-0 rows show one day's total and type-1 rows show a
 * single bill, and tapping a daily row expands or collapses its bills. convert picks the branch
 * from the holder's view type and casts the item to match. Timestamps from both item types are
 * converted to Long and formatted as epoch milliseconds through the shared formatters.
 */
package com.dorrenor.module.business.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.module.business.R
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.basecommon.response.wallet.BillDaily
import com.dorrenor.module.common.utils.MoneyFormatter
import common.core.base.lib.view.ViewHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.item_daily_bill.view.*
import kotlinx.android.synthetic.main.item_daily_statistics.view.*

class BillAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    // Shared by every bind; both formatters use the device's default locale and time zone.
    private val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
    private val dayFormat: DateFormat = SimpleDateFormat("MM-dd")

    init {
        // 0: daily statistics header, 1: single bill entry
        addItemType(0, R.layout.item_daily_statistics)
        addItemType(1, R.layout.item_daily_bill)
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        if (holder == null) return

        when (holder.itemViewType) {
            1 -> {
                // The cast holds only while every item of type 1 is a Bill, because the view type
                // comes from the item's type.
                val bill = item as Bill
                holder.itemView.tv_bill_type?.text = bill.typeName
                bill.createdAt?.let {
                    // createdAt is converted with toLong and read as epoch milliseconds, so
                    // 3600000 formats as 01:00:00 in UTC.
                    val realTime = it.toLong()
                    holder.itemView.tv_bill_time?.text = TimeUtils.millis2String(realTime, timeFormat)
                }
                holder.itemView.tv_bill_amount?.text = MoneyFormatter.format(bill.funds, true)
            }
            0 -> {
                val billDaily = item as BillDaily
                billDaily.time?.let {
                    val realTime = it.toLong()
                    holder.itemView.tv_bill_date?.text = formatDayLabel(realTime)
                }
                holder.itemView.tv_daily_amount?.text = MoneyFormatter.format(billDaily.totalFunds, true)
                holder.itemView.iv_direction_arrow.setImageResource(if (billDaily.isExpanded) R.drawable.ic_double_arrow_up
                else R.drawable.ic_double_arrow_down)
                ViewHelper.onSingleClick(holder.itemView) {
                    // The position is read at click time, not bind time, so it stays correct after
                    // earlier groups have been expanded or collapsed.
                    val position = holder.adapterPosition
                    // The base adapter's expand and collapse insert or remove this header's
                    // sub-items below it; the arrow above shows isExpanded as it was at the last
                    // bind.
                    if (billDaily.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }

                }
            }
        }
    }

    private fun formatDayLabel(time: Long): String {
        return when {
            // A timestamp within the current day gets the fixed label, and any other day gets a
            // month-day string such as 03-15.
            TimeUtils.isToday(time) -> "今天"
            else -> TimeUtils.millis2String(time, dayFormat)
        }
    }
}
