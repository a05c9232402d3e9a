package com.dorrenor.ordermodule.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.format.toKilometers
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.ordermodule.R

/**
 * The new-order dialog of a dispatched order (push -102): how far the start is, where the trip starts
 * and ends. The server has already given the order to this driver, so the only way on is to open
 * its operation screen ("/order/operation" with ORDER_NO_EXTRA); the dialog cannot be cancelled.
 */
class OrdersDialog(private val activity: Activity, private val entity: OrderEntity?) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_orders)
        // Neither back nor an outside tap closes this dialog, so btn_confirm is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The same text the push speaks: distance to the start in kilometres, start and end address.
        findViewById<TextView>(R.id.tv_content)?.text = activity.getString(
            R.string.placeholder_new_order,
            toKilometers(entity?.distance?.toBigDecimalOrNull()),
            entity?.startAddr,
            entity?.endAddr
        )
        // Navigation starts from the host activity. The dialog is dismissed right after, without
        // waiting for the page to open.
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener {
            ARouter.getInstance().build("/order/operation")
                .withString("ORDER_NO_EXTRA", entity?.orderNo)
                .navigation(activity)
            dismiss()
        }
    }
}
