/*
 * Runs after the destination-arrival report succeeds. It sends the TCP arrival message using the
 * application context, then reloads the order detail so the screen follows the server's new
 * status. Finally it speaks arrival status 3 for the detail bound at construction.
 */
package com.bralevex.library.log.orderpresenter;

import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.ordermodule.OrderOperationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class OrderStatusSuccessCallback implements Function1<Object, Unit> {
    final OrderOperationActivity activity;
    final OrderDetail detail;
    final OrderOperationPresenter presenter;

    OrderStatusSuccessCallback(OrderOperationPresenter presenter, OrderOperationActivity activity, OrderDetail detail) {
        this.presenter = presenter;
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public Unit invoke(Object o) {
        presenter.sendArrivedMessage(activity.getApplicationContext());
        presenter.loadOrderDetail(detail.getOrderNo(), activity);
        OrderOperationActivity.Companion.speakArriveStatus(activity, detail, 3);
        return null;
    }
}
