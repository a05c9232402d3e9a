/*
 * Wraps HTTP-error handling into the Function1 form that LxHttpUtil.exec takes for the arrival
 * report, showing the error's message on the stored activity.
 */
package com.bralevex.library.log.orderpresenter;

import com.dorrenor.ordermodule.OrderOperationActivity;
import com.bralevex.library.http.entity.VenusHttpError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class HttpErrorCallback implements Function1<VenusHttpError, Unit> {
    final OrderOperationActivity activity;

    HttpErrorCallback(OrderOperationPresenter presenter, OrderOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(VenusHttpError err) {
        activity.showMessage(err.getMsg(),true);
        return null;
    }
}
