/*
 * Fits the order-detail map so that two given points and any extra points are all in view, with
 * room left for the views drawn over it. run reads view sizes on the calling thread, builds the
 * LatLngBounds on an io thread through RxJava, then animates activity.baiduMap on the main thread.
 * The subscription is tied to the activity's ON_STOP event through bindLifecycle. Every method
 * first asks the Robust PatchProxy and returns its result instead when it reports the call as
 * supported.
 */
package com.dorrenor.module.business.ui

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dorrenor.module.business.R
import com.dorrenor.module.uicomponent.custom.layout.ReBoundFrameLayout
import com.bralevex.library.http.extens.bindLifecycle
import com.dorrenor.ordermodule.OrderDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class MapZoomTask(
    private val layout: ReBoundFrameLayout,
    private val activity: OrderDetailActivity,
    private val lng: LatLng,
    private val lng1: LatLng,
    private val list: List<LatLng>?,
    private val padding: Int,
    private val extraTop: Int
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1429, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // orderDetail may be null; orderStatus is then null, matches none of 0 to 3, and the top
        // inset is 0.
        val orderStatus = activity.orderDetail?.orderStatus
        // Leave room for the estimation info shown above the map for these order states
        val height: Int = if (orderStatus == 0
            || orderStatus == 1
            || orderStatus == 2
            || orderStatus == 3) {
            // The !! throws if the layout has no view with this id, and measuredHeight is 0 until
            // that view has been measured.
            activity.findViewById<TextView>(R.id.tv_itinerary_estimation_info)!!
                .let { it.measuredHeight + activity.resources.getDimension(R.dimen.activity_vertical_margin).toInt()
            } } else 0
        // Read here, before the thread hop, so the main-thread consumer uses the size the layout
        // had when run was called.
        val layoutHeight = layout.height
        Observable.just<LatLngBounds.Builder>(LatLngBounds.Builder())
            .map(object : Function<LatLngBounds.Builder, LatLngBounds> {
                override fun apply(builder: LatLngBounds.Builder): LatLngBounds {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(builder), this, patchRedirect, false, 1430, arrayOf<Class<*>>(LatLngBounds.Builder::class.java), LatLngBounds::class.java)
                    if (result.isSupported) {
                        return result.result as LatLngBounds
                    }
                    // A null list adds nothing, so the bounds then cover just lng and lng1.
                    builder.include(lng).include(lng1)
                    list?.let {
                        it.forEach(builder::include)
                    }
                    return builder.build()
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { it.bindLifecycle(activity, Lifecycle.Event.ON_STOP) }
            .subscribe(object : Consumer<LatLngBounds> {
                override fun accept(bounds: LatLngBounds) {
                    if (PatchProxy.proxy(arrayOf<Any?>(bounds), this, patchRedirect, false, 1431, arrayOf<Class<*>>(LatLngBounds::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    val map = activity.baiduMap
                    if (map != null) {
                        // The insets are left, top, right and bottom in pixels. For example,
                        // padding 20, extraTop 10, height 150 and layoutHeight 300 give 40, 180,
                        // 40 and 320. Nothing is animated if the map is null.
                        map.animateMapStatus(
                            MapStatusUpdateFactory.newLatLngZoom(
                                bounds,
                                padding * 2,
                                height + padding + extraTop,
                                padding * 2,
                                layoutHeight + padding
                            )
                        )
                    }
                }
            })
    }
    
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
