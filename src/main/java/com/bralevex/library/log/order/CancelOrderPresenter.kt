/*
 * Drives a cancel-order screen by loading cancellation reasons from a CancelReasonService and
 * submitting a chosen reason for an order number. Both public methods do nothing unless a view is
 * attached. Submission shows loading first and hides it in doFinally, so the spinner clears
 * whether the request succeeds or fails.
 */
package com.bralevex.library.log.order

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.request.CancelOrderRequest
import com.dorrenor.ordermodule.contract.CancelReasonView
import com.dorrenor.ordermodule.contract.OrderMarkerContract
import com.bralevex.library.baselibrary.base.mvp.BasePresenter
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.order2.CancelReasonService
import com.dorrenor.module.common.utils.ToastUtils

class CancelOrderPresenter(
    private val activity: BaseKoinActivity,
    mApi:SkioApi
) : BasePresenter<CancelReasonView>(), OrderMarkerContract {

    /**
     * Built on first use from the API handed to the constructor.
     */
    private val model by lazy {  CancelReasonService(mApi) }



    fun showCancelReasons() {
        if (!isViewAttach) {
            return
        }
        val reasons = model.getCancelReasons(activity.applicationContext)
        mView?.showCancelReasons(reasons)
    }

    fun cancelOrder(orderNo: String, reason: String?) {
        if (!isViewAttach) {
            return
        }
        val req = CancelOrderRequest(reason, orderNo)
        mView?.showLoading()
        // The first callback tells the view to show empty reasons, and the other two both toast
        // the error message.
        model.updateCancelReason(req)
                .doFinally {
                    mView?.hideLoading()
                }
                .exec(activity, { mView?.showEmptyReasons() }, { ToastUtils.show(activity, it.msg) }, { ToastUtils.show(activity, it.msg) })
    }
}
