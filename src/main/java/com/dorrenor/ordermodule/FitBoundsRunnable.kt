/*
 * Fits the Baidu map camera around a trip so the start, the end and any route points stay visible
 * between the surrounding views. run() reads the view sizes right away, before the Observable
 * switches threads. It then builds a LatLngBounds on an IO thread and animates the map on the main
 * thread. The subscription is tied to the activity's ON_STOP event through bindLifecycle.
 */
package com.dorrenor.ordermodule

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.dorrenor.ordermodule.R
import com.dorrenor.module.uicomponent.custom.layout.ReBoundFrameLayout
import com.bralevex.library.http.extens.bindLifecycle
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

/**
 * 地图fitBounds行为Runnable
 */
class FitBoundsRunnable(private val layout: ReBoundFrameLayout,
                        private val activity: OrderDetailActivity,
                        private val startLatLng: LatLng,
                        private val endLatLng: LatLng,
                        private val routePoints: List<LatLng>?,
                        private val padding: Int,
                        private val topOffset: Int) : Runnable {

    override fun run() {
        // 订单状态为0~3时，为行程预估信息留出顶部空间
        val topPadding = activity.orderDetail?.run {
            // Order statuses 0 through 3 reserve room for the itinerary estimate text: its
            // measured height plus the vertical margin dimension. Other statuses, or a null order
            // detail, give 0.
            if (orderStatus in 0..3) {
                activity.findViewById<TextView>(R.id.tv_itinerary_estimation_info)!!.run {
                    (activity.resources.getDimension(R.dimen.activity_vertical_margin)
                        .toInt() + measuredHeight)
                }
            } else 0
        } ?: 0
        // The layout's current height becomes extra bottom padding, so the fitted bounds sit above
        // that layout.
        val bottomPadding = layout.height
        Observable.just(LatLngBounds.Builder()).map {
            it.include(startLatLng).include(endLatLng)
            // A null route list leaves the bounds spanning only the start and end points.
            routePoints?.forEach { point ->
                it.include(point)
            }
            it.build()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(activity, Lifecycle.Event.ON_STOP)
            .subscribe {
            // Padding is left, top, right, bottom, and the sides get twice the padding. For
            // example, padding 20, topOffset 50, topPadding 80 and a layout height of 300 give 40,
            // 150, 40, 320. A null baiduMap skips the animation.
            activity.baiduMap?.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(
                    it,
                    padding * 2,
                    padding + topOffset + topPadding, padding * 2, padding + bottomPadding
                )
            )
        }

    }

}
