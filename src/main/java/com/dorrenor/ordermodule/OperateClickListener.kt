/*
 * Click handler for the dialog's copy-order option: shows the copy-order dialog, then dismisses
 * the operation dialog.
 */
package com.dorrenor.ordermodule

import android.view.View

/**
 * 订单操作dialog复制订单选项点击事件接口
 */
class OperateClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showCopyOrderDialog()
        activity.operateDialog?.dismiss()
    }

}
