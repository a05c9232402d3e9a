/*
 * Sends order-related API requests for the order detail screen and passes each result to the
 * matching display or handler method on the activity. Each method starts its request with exec.
 * The cancel-rule and driver-cancel requests open a loading dialog first and close it in
 * doFinally. Three methods return early when the order number is missing.
 */
package com.bralevex.library.log.order

import android.text.TextUtils
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.ordermodule.OrderDetailActivity
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.common.utils.ToastUtils
class OrderActionService(private val api: SkioApi) {
    /**
     * 加载订单详情
     * @param orderId 订单号
     */
    fun loadOrderDetail(
        orderId: String,
        activity: OrderDetailActivity?
    ) {
        // An empty id is reported with a toast before the activity check, so the toast may receive
        // a null activity.
        if (orderId.isNullOrEmpty()) {
            ToastUtils.showToast(activity, "订单号为空")
            return
        }
        // After this check, activity is smart-cast to non-null, so the callbacks below use it
        // directly.
        if (activity == null) {
            return
        }

        // A null success body is treated like a failure and shows the same fallback text used when
        // the error message is empty.
        api.orderDetail(orderId).exec(activity, true, onSuccess = {
            if (it != null) {
                activity.showOrderDetail(it)
            } else {
                ToastUtils.showToast(activity, "查询订单详情出错")
            }

        }, onError = {
            ToastUtils.showToast(activity, if (TextUtils.isEmpty(it.msg)) "查询订单详情出错" else it.msg)
        }, onApiException = {
            ToastUtils.showToast(activity, if (TextUtils.isEmpty(it.msg)) "查询订单详情出错" else it.msg)
        })
    }

    fun loadTripTrack(orderId: String, activity: OrderDetailActivity?) {
        if (TextUtils.isEmpty(orderId)) return
        if (activity == null) return
        // Any failure falls back to showTripRoute. A successful null body shows neither the track
        // nor the route.
        api.getTripTrack(orderId).exec(activity, onSuccess = {
            if (it != null) {
                activity.showOrderTrack(it)
            }
        }, onError = {
            activity.showTripRoute()
        }, onApiException = {
            activity.showTripRoute()
        })
    }

    fun loadCancelEnable(cityCode:String,activity: OrderDetailActivity?){
        // With a null activity, the request is still sent but its result is discarded. Failures
        // leave the cancel visibility unchanged.
        api.queryCancelEnable(cityCode).exec(activity, onSuccess = {
            activity?.setCancelOrderVisible(it)
        }, onError = {
        }, onApiException = {
        })
    }

    /**
     * 查询取消订单规则
     * @param activity
     */
    fun queryCancelRules(activity: OrderDetailActivity?) {
        activity?.showLoadingDialog()
        // doFinally closes the dialog opened above once the request finishes, whether it succeeded
        // or failed.
        api.queryOrderCancelRules().doFinally {
            activity?.dismissLoading()
        }.exec(activity, onSuccess = {
            if (it != null) {
                // Success passes the rules with a null message, and failures pass a null rule with
                // the error message.
                activity?.showCancelRule(true, it, null)
            }
        }, onError = {
            activity?.showCancelRule(false, null, it.msg)
        }, onApiException = { exp ->
            activity?.showCancelRule(false, null, exp.msg)
        })
    }

    fun cancelDriverOrder(orderId:String,activity: OrderDetailActivity?) {
        activity?.showLoadingDialog()
        // The body is built by toRequestBody from a single-entry map keyed orderNo.
        api.driverCancelOrder(mapOf(
            "orderNo" to orderId
        ).toRequestBody()).doFinally {
            activity?.dismissLoading()
        }.exec(activity, onSuccess = {
            if (it != null) {
                // A null success body calls no handler.
                activity?.handleCancelOrder(true, it, null)
            }
        }, onError = {
            activity?.handleCancelOrder(false, null, it.msg)
        }, onApiException = { exp ->
            activity?.handleCancelOrder(false, null, exp.msg)
        })
    }

    /**
     * 判断是否显示举报入口
     * @param orderId 订单Id
     */
    fun checkReportOrder(orderId:String?,activity: OrderDetailActivity?){
        // Null or blank ids skip the request. Failures show the raw message with no fallback text.
        if (orderId.isNullOrBlank()) return
        api.checkIfReportOrder(orderId).exec(activity,true,onSuccess = {
            activity?.handleReportResult(it);
        },onError = {
            ToastUtils.showMessage(activity,it.msg)
        },onApiException = {
            ToastUtils.showMessage(activity,it.msg)
        })
    }
}
