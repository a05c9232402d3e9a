/*
 * Exposes the order dialog through a routed IOrderService, so other modules get an OrdersDialog
 * for an OrderEntity without referring to it directly.
 */
package com.dorrenor.ordermodule.service

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.service.IOrderService
import com.dorrenor.ordermodule.dialog.OrdersDialog

@Route(path = "/order/service_dialog")
class OrderServiceImpl : IOrderService {

    override fun init(context: Context?) {
    }


    /**
     * Each call builds a new dialog and does not show it; entity may be null.
     */
    override fun createOrderDialog(activity: Activity, entity: OrderEntity?): Dialog {
        return OrdersDialog(activity, entity)
    }
}
