package app.core.module.business.presenter

import android.text.TextUtils
import cn.dorrenor.library.location.common.entity.SkioLocation
import cn.dorrenor.library.http.util.SkioHttpRequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.request.SendBillRequest
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.module.business.R
import com.dorrenor.module.business.tcp.TcpUtil
import com.dorrenor.module.business.ui.OrderOperationActivity
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.ttsmodule.SpeechManager
import shared.core.framework.common.utils.EventTracker

/**
 * Drives the trip screen through the order states: 1 go to the start point, 2 pick up the
 * passenger, 3 drive to the destination, 4 send the bill. Each slide of the button reports the
 * step to the server and then reloads the order, so the screen always follows the status the
 * server reports. (The S counterpart of log.orderpresenter.OrderOperationPresenter.)
 */
class OrderOperationPresenter(private val api: SkioApi) {

    /** Runs the action for the current status when the driver slides; unknown states reload. */
    fun onSlideReleased(activity: OrderOperationActivity, detail: OrderDetail?) {
        // An empty status text counts as an order not yet loaded, so it reloads instead of acting.
        if (detail == null || TextUtils.isEmpty(detail.orderStatusShow)) {
            activity.loadOrder()
            return
        }
        // A null status does nothing at all, not even a reload.
        when (detail.orderStatus ?: return) {
            1 -> {
                // flag is 1 only when resending after the driver confirmed the code 1000019
                // dialog.
                arriveStart(activity, detail, detail.flag)
                EventTracker.onEvent(R.string.umeng_slide_passenger_arrival)
            }
            2 -> {
                pickUp(activity, detail)
                EventTracker.onEvent(R.string.umeng_slide_passenger_pick)
            }
            3 -> {
                // Arriving reports the end of the trip over TCP as well, so the link must be up.
                if (TcpUtil.instance.isConnected()) {
                    arriveDestination(activity, detail, detail.flag)
                } else {
                    // Without the TCP link, nothing is sent, yet the slide event is still tracked.
                    activity.showMessage(activity.getString(R.string.str_tcp_network_error), false)
                }
                EventTracker.onEvent(R.string.umeng_slide_passenger_destination)
            }
            4 -> {
                activity.sendBill()
                EventTracker.onEvent(R.string.umeng_slide_passenger_destination_nav)
            }
            else -> activity.loadOrder()
        }
    }

    /**
     * Shows the screen for the order's status and caches the order as the current one. Statuses
     * 5-7 (finished) and 9 (cancelled) close the order; anything else unknown is an error.
     */
    fun refreshOrder(activity: OrderOperationActivity, detail: OrderDetail?) {
        val status = detail?.orderStatus
        if (detail == null || status == null) {
            activity.showMessage(null, true)
            return
        }
        // The order is cached before the switch; finished, cancelled and unknown states clear it
        // again, so only a live order stays cached.
        CacheModel.instance.order = OrderEntity().apply {
            orderNo = detail.orderNo ?: ""
            distance = detail.distance
            startAddr = detail.startAddr ?: ""
            endAddr = detail.endAddr ?: ""
            orderStatus = status
        }

        // Stays empty for closing and unknown states, which clears the slide text.
        var option = ""
        when (status) {
            1 -> {
                option = activity.getString(R.string.str_arrive_start_point)
                activity.showMap(detail)
                activity.hidePrice()
            }
            2 -> {
                option = activity.getString(R.string.str_pick_up_passenger)
                activity.showMap(detail)
                activity.hidePrice()
            }
            3 -> {
                option = activity.getString(R.string.str_arrive_destination)
                activity.showMap(detail)
                activity.showPrice(detail)
            }
            4 -> {
                option = activity.getString(R.string.str_send_bill)
                activity.showSendBill(detail)
                activity.hidePrice()
            }
            5, 6, 7 -> {
                activity.showErrorDialog(activity.getString(R.string.str_system_close_order_hint), true)
                CacheModel.instance.order = null
            }
            9 -> {
                activity.showErrorDialog(activity.getString(R.string.str_system_cancel_order_hint), true)
                CacheModel.instance.order = null
            }
            else -> {
                CacheModel.instance.order = null
                activity.showErrorDialog(activity.getString(R.string.str_order_state_error), false)
                activity.hidePrice()
            }
        }
        // From pick-up on, the trip recording is handed to the record component.
        if (status in 2..7) {
            activity.updateRecordComponent(false)
        }
        activity.setSlideOption(option)
    }

    /** Loads the order; with [retry] a failure offers a reload dialog, otherwise a message. */
    fun loadOrder(orderId: String, activity: OrderOperationActivity, retry: Boolean) {
        api.orderDetail(orderId).exec(activity, true, { detail ->
            refreshOrder(activity, detail)
        }, { err ->
            if (retry) activity.showReloadDialog(orderId, err.msg) else activity.showMessage(err.msg, true)
        }, { err ->
            if (retry) activity.showReloadDialog(orderId, err.msg) else activity.showMessage(err.msg, true)
        })
    }

    /** Silent status poll; the screen reloads when the status changed or could not be read. */
    fun checkOrder(activity: OrderOperationActivity, orderId: String?) {
        if (TextUtils.isEmpty(orderId)) return
        // Both failure kinds report null status, which makes the screen reload.
        api.getOrderStatus(orderId).exec(activity, false, { status ->
            activity.checkOrderStatus(status)
        }, {
            activity.checkOrderStatus(null)
        }, {
            activity.checkOrderStatus(null)
        })
    }

    /** Silent price poll while driving to the destination; errors keep the shown price. */
    fun refreshPrice(detail: OrderDetail?, activity: OrderOperationActivity) {
        val orderNo = detail?.orderNo ?: return
        // Skipped without an order number. A null fee passes null to updatePrice.
        api.realFee(orderNo).exec(activity, { fee ->
            activity.updatePrice(fee?.driverTotalAmount)
        }, { }, { })
    }

    /**
     * Sends the bill with the driver's current position. On success the order is cleared, the
     * hint is spoken and the screen closes.
     */
    fun sendBill(activity: OrderOperationActivity, request: SendBillRequest?, detail: OrderDetail?, bill: String?) {
        request ?: return
        // Without a location fix, the request goes out with whatever position it already holds.
        CacheModel.instance.location?.let {
            request.lat = it.latitude.toString()
            request.lon = it.longitude.toString()
            request.addr = addressOf(it)
        }
        EventTracker.onEvent(R.string.umeng_click_rev_money)
        api.sendBillToPassenger(request).exec(activity, true, {
            CacheModel.instance.order = null
            // The amount is spoken only for an order without advance payment.
            val hint = if (detail?.advance == 0) {
                activity.getString(R.string.str_bill_were_sent_to_passengers, bill)
            } else {
                activity.getString(R.string.send_bill)
            }
            SpeechManager.speak(hint, 5)
            ToastUtils.show(activity, hint)
            activity.updateRecordComponent(true)
            activity.finish()
        }, { err ->
            activity.showMessage(err.msg, true)
        }, { err ->
            activity.showMessage(err.msg, true)
        })
    }

    private fun arriveStart(activity: OrderOperationActivity, detail: OrderDetail, flag: Int) {
        // Without a location fix, a message is shown and nothing is sent; the screen keeps its
        // state.
        val body = positionBody(activity, detail, flag) ?: return
        api.arriveStartAddress(body).exec(activity, true, {
            // A null orderNo reloads with an empty id.
            loadOrder(detail.orderNo ?: "", activity, false)
        }, { err ->
            activity.showMessage(err.msg, true)
        }, { err ->
            handleApiError(activity, detail, err.code, err.msg, "行程刚刚开始，确认到达乘客上车点？")
        })
    }

    private fun pickUp(activity: OrderOperationActivity, detail: OrderDetail) {
        val body = positionBody(activity, detail, null) ?: return
        api.pickUpPassenger(body).exec(activity, true, {
            loadOrder(detail.orderNo ?: "", activity, false)
        }, { err ->
            activity.showMessage(err.msg, true)
        }, { err ->
            activity.showMessage(err.msg, true)
        })
    }

    private fun arriveDestination(activity: OrderOperationActivity, detail: OrderDetail, flag: Int) {
        val body = positionBody(activity, detail, flag) ?: return
        api.arriveDestination(body).exec(activity, true, {
            loadOrder(detail.orderNo ?: "", activity, false)
        }, { err ->
            activity.showMessage(err.msg, true)
        }, { err ->
            handleApiError(activity, detail, err.code, err.msg, "行程刚刚开始，确认到达目的地？")
        })
    }

    /** orderNo, lon, lat, addr (and flag) of the current position; null without a location fix. */
    private fun positionBody(activity: OrderOperationActivity, detail: OrderDetail, flag: Int?): okhttp3.RequestBody? {
        val location = CacheModel.instance.location
        if (location == null) {
            activity.showMessage(activity.getString(R.string.str_location_error), false)
            return null
        }
        val params = HashMap<String, String>()
        params["orderNo"] = detail.orderNo ?: ""
        params["lon"] = location.longitude.toString()
        params["lat"] = location.latitude.toString()
        params["addr"] = addressOf(location)
        // pickUp passes null, so its body has no flag.
        flag?.let { params["flag"] = it.toString() }
        return params.toRequestBody()
    }

    private fun addressOf(location: SkioLocation): String = location.address ?: ""

    /**
     * Code 1000019 asks the driver to confirm a step taken too soon after the trip began;
     * confirming resends it with flag 1, cancelling shows the current state again.
     */
    private fun handleApiError(activity: OrderOperationActivity, detail: OrderDetail, code: Int?, msg: String?, content: String) {
        // Only arriveStart and arriveDestination route errors here; pickUp shows every error
        // directly.
        if (code == 1000019) {
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton("确认") { _, _ ->
                    detail.flag = 1
                    onSlideReleased(activity, detail)
                }
                .setNegativeButton("取消") { _, _ -> refreshOrder(activity, detail) }
                .show()
        } else {
            activity.showMessage(msg, true)
        }
    }
}
