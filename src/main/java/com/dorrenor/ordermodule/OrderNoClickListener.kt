/*
 * Click handler that asks the presenter to check reports for the current order number, then
 * dismisses the dialog. A null presenter skips the check.
 */
package com.dorrenor.ordermodule

import android.view.View

/**
 * 订单操作dialog中按订单号检查报备选项的点击事件接口
 */
class OrderNoClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter?.checkReportOrder(
            activity.orderDetail?.orderNo,
            activity
        )
        activity.operateDialog?.dismiss()
    }
}
