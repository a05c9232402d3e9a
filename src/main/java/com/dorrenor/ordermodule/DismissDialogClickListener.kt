/*
 * Click handler for the dialog's customer-service option: asks the activity to contact customer
 * service, then dismisses the operation dialog.
 */
package com.dorrenor.ordermodule

import android.view.View

/**
 * 订单操作dialog联系客服选项的点击事件接口
 */
class DismissDialogClickListener(private val activity: OrderDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.callCustomerService()
        activity.operateDialog?.dismiss()
    }
}
