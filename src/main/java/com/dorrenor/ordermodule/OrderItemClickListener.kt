/*
 * Shared item-click handler for order lists. It takes the clicked OrderItemBean and routes to
 * /order/detail, passing its order number under ORDER_NO_EXTRA, the key the detail injector reads.
 */
package com.dorrenor.ordermodule

import android.view.View
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 订单列表项的点击事件接口
 */
object OrderItemClickListener : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        (adapter.data[position] as OrderItemBean).run {
            ARouter.getInstance().build("/order/detail")
                .withString("ORDER_NO_EXTRA", orderNo)
                .navigation()
        }
    }

}
