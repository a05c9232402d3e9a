package com.dorrenor.ordermodule

import android.view.View
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 订单列表项的点击事件接口
 */
object OrderItemClickListener : QuickAdapter.OnItemClickListener{
    override fun onItemClick(
        adapter: QuickAdapter<*, *>,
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
