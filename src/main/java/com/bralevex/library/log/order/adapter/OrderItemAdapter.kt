/*
 * Shows order items in rows that are built in code as OrderItemView instead of being inflated from
 * a layout. Binding hands the whole item to that view's bind.
 */
package com.bralevex.library.log.order.adapter

import android.content.Context
import android.view.ViewGroup
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.dorrenor.ordermodule.view.OrderItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderItemAdapter(
    private val context: Context,
    list: MutableList<OrderItemBean>?
) : BaseQuickAdapter<OrderItemBean, BaseViewHolder>(list) {

    override fun convert(helper: BaseViewHolder, item: OrderItemBean) {
        // The cast holds because onCreateDefViewHolder wraps every holder around an OrderItemView.
        val itemView = helper.itemView as OrderItemView
        itemView.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(OrderItemView(context))
    }
}
