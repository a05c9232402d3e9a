/*
 * Adapts the presenter's API-error handling into the Function1 form that LxHttpUtil.exec takes,
 * binding the order detail and activity when it is constructed.
 */
package com.bralevex.library.log.orderpresenter;

import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.bralevex.library.http.entity.VenusApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class ApiExceptionCallback implements Function1<VenusApiException,Unit> {
    final OrderDetail detail;
    final OrderOperationActivity activity;
    final OrderOperationPresenter presenter;

    ApiExceptionCallback(OrderOperationPresenter presenter, OrderDetail detail, OrderOperationActivity activity) {
        this.presenter = presenter;
        this.detail = detail;
        this.activity = activity;
    }

    @Override
    public Unit invoke(VenusApiException err) {
        // Always passes the destination-arrival prompt, so a confirm dialog raised from here asks
        // about arriving at the destination.
        presenter.handleApiError(detail, activity, err, "行程刚刚开始，确认到达目的地？");
        return null;
    }
}
