package com.dorrenor.ordermodule

import android.view.View
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.bralevex.library.log.quickadapter.BaseViewHolder
import com.bralevex.library.log.quickadapter.QuickAdapter
import com.bralevex.library.log.router.PathNavigator

/**
 * 订单列表项的点击事件接口
 */
object OrderItemClickListener : QuickAdapter.OnItemClickListener{
    override fun onItemClick(
        adapter: QuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        (adapter.data[position] as OrderItemBean).run {
            PathNavigator.getInstance().build("/order/detail")
                .withString("ORDER_NO_EXTRA", orderNo)
                .navigation()
        }
    }

}
