/*
 * Binds each cancel-reason row: the reason text, a blue or grey circle for its checked flag, and a
 * divider that is hidden when the type is 1.
 */
package com.bralevex.library.log.order.adapter

import android.view.View
import android.widget.TextView
import com.dorrenor.ordermodule.R
import com.dorrenor.ordermodule.entity.CancelReason
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
class CancelReasonAdapter : BaseQuickAdapter<CancelReason, BaseViewHolder>(R.layout.item_cancel_order_select) {

    override fun convert(helper: BaseViewHolder?, item: CancelReason) {

        helper?.run {
            itemView.findViewById<TextView>(R.id.item_reason)
                    ?.text = item.reason

            // A null checked flag leaves the circle's background untouched, so a recycled row
            // keeps whatever the previous reason set.
            item.checked
                    ?.let {
                        itemView.findViewById<View>(R.id.item_check)
                                ?.setBackgroundResource(
                                        if (it) R.drawable.shape_blue_circle
                                        else R.drawable.shape_circle_gray
                                )
                    }

            itemView.findViewById<View>(R.id.divider)
                    ?.apply {
                        visibility = if (item.type == 1) View.GONE else View.VISIBLE
                    }
        }
    }
}
