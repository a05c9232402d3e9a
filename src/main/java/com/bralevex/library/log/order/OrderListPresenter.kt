/*
 * Loads orders page by page into a list view, using the filtered query or the plain one. pageIndex
 * is shared state: a refresh resets it to 1, and each successful load advances it, so the next
 * call asks for the following page. A loaded page either replaces or extends the list depending on
 * refresh, and errors reach the view with the same flag.
 */
package com.bralevex.library.log.order

import androidx.lifecycle.LifecycleOwner
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.order.list.OrderBean
import com.dorrenor.ordermodule.contract.OrderItemListView
import com.bralevex.library.baselibrary.http.exec

class OrderListPresenter (private val lifecycleOwner: LifecycleOwner,
                          private val iView: OrderItemListView,
                          private val api: SkioApi) {

    private var pageIndex = 1
    private var pageSize = 10

    fun queryOrders(refresh: Boolean, filter : Boolean, activityId : String?, startDate : Long?) {
        if (refresh) {
            pageIndex = 1
        }
        if (filter) {
            // Only a non-empty activityId and a positive startDate are added, so a filter call
            // with neither sends an empty map.
            var req = hashMapOf<String, String>()
            if (!activityId.isNullOrEmpty()) {
                req["activityId"] = activityId
            }
            if (startDate != null && startDate > 0) {
                req["startDate"] = startDate.toString()
            }
            api.queryOrderList(pageIndex, pageSize, req).exec(lifecycleOwner, { orders ->
                pageIndex++
                onOrdersLoaded(orders, refresh)
            }, { err ->
                iView.showMessage(err.msg, refresh)
            }, { err ->
                iView.showMessage(err.msg, refresh)
            })
        } else {
            api.getOrders(pageIndex, pageSize).exec(lifecycleOwner, { orders ->
                pageIndex++
                onOrdersLoaded(orders, refresh)
            }, { err ->
                iView.showMessage(err.msg, refresh)
            }, { err ->
                iView.showMessage(err.msg, refresh)
            })
        }

    }

    private fun onOrdersLoaded(bean: OrderBean?, refresh: Boolean) {
        // pageIndex has already been advanced by the success callback, even when the page is null
        // or empty.
        if (bean == null || bean.list.isNullOrEmpty()) {
            iView.setRefreshing(refresh)
            return
        }
        val list = bean.list!!
        // last page when fewer items than requested came back
        if (refresh) {
            // With pageSize 10, a page of 7 items marks the last page, while exactly 10 items does
            // not.
            val isLastPage = list.size < pageSize
            iView.showOrderItems(list, isLastPage)
        } else {
            val isLastPage = list.size < pageSize
            iView.appendOrderItems(list, isLastPage)
        }
    }
}
