/*
 * Wraps the SkioApi calls a driver makes on an order: arrival at the start or the destination,
 * passenger pick-up, the fee, order detail and status lookups, and sending the bill. The three
 * location reports each turn a VenusLocation into a string map, encode it with RequestUtil.JSON
 * and post it. sendBill instead takes its position from DriverSession. The remaining calls hand
 * their argument straight to SkioApi and return its Single.
 */
package com.bralevex.library.log.order2

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.SendBillRequest
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.module.basecommon.response.order.RealFeeResponse
import com.dorrenor.module.basecommon.http.HttpResult
import com.bralevex.library.baselibrary.http.RequestUtil
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.location.common.entity.VenusLocation
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.format.toAddStr
import io.reactivex.Single

/**
 * 描述：订单相关接口业务封装
 */
class OrderService(private val api: SkioApi) {

        /**
         * Builds the same map as reportStartArrival, and only the endpoint differs. A null orderNo
         * is sent as an empty string, and flag is sent as its decimal text.
         */
        fun reportArrival(location: VenusLocation, orderNo: String?, flag: Int): Single<HttpResult<Any>> {
                val lon = "" + location.longitude.toString()
                val lat = "" + location.latitude.toString()
                val addr = location.toAddStr()
                val params = HashMap<String, String>()
                params["orderNo"] = orderNo ?: ""
                params["lon"] = lon
                params["lat"] = lat
                params["addr"] = addr
                params["flag"] = flag.toString()
                // Every value is a String, so coordinates travel as text; for example, longitude
                // 116.4 becomes "116.4".
                val requestBody = params.toRequestBody(RequestUtil.JSON)
                return api.arriveDestination(requestBody)
        }

        fun reportStartArrival(location: VenusLocation, orderNo: String?, flag: Int): Single<HttpResult<Any>> {
                val lon = "" + location.longitude.toString()
                val lat = "" + location.latitude.toString()
                val addr = location.toAddStr()
                val params = HashMap<String, String>()
                params["orderNo"] = orderNo ?: ""
                params["lon"] = lon
                params["lat"] = lat
                params["addr"] = addr
                params["flag"] = flag.toString()
                val requestBody = params.toRequestBody(RequestUtil.JSON)
                return api.arriveStartAddress(requestBody)
        }

        /**
         * Pass-through, with no check or change to the order number.
         */
        fun getRealFee(orderNo: String): Single<HttpResult<RealFeeResponse>> {
                return api.realFee(orderNo)
        }


        /**
         * Unlike the two arrival reports, this map carries no flag key.
         */
        fun reportPickUp(location: VenusLocation, orderNo: String?): Single<HttpResult<Any>> {
                val lon = "" + location.longitude.toString()
                val lat = "" + location.latitude.toString()
                val addr = location.toAddStr()
                val params = HashMap<String, String>()
                params["orderNo"] = orderNo ?: ""
                params["lon"] = lon
                params["lat"] = lat
                params["addr"] = addr
                val requestBody = params.toRequestBody(RequestUtil.JSON)
                return api.pickUpPassenger(requestBody)
        }

        fun getOrderDetail(orderId: String): Single<HttpResult<OrderDetail>> {
                return api.orderDetail(orderId)
        }

        /**
         * Writes the current position into requestBean itself before sending, replacing any lat,
         * lon and addr the caller set. If no location is known, even after DriverSession falls
         * back to CacheModel, those fields go out as the caller left them.
         */
        fun sendBill(requestBean: SendBillRequest): Single<HttpResult<Any>> {
                val location = DriverSession.instance.getLocation()
                if (location != null) {
                        val lon = "" + location.longitude.toString()
                        val lat = "" + location.latitude.toString()
                        val addr = location.toAddStr()
                        requestBean.lat = lat
                        requestBean.lon = lon
                        requestBean.addr = addr
                }
                return api.sendBillToPassenger(requestBean)
        }

        fun queryOrderStatus(orderNo: String): Single<HttpResult<Int>> {
                return api.getOrderStatus(orderNo)
        }

}
