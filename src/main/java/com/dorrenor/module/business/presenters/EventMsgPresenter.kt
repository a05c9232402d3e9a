package com.dorrenor.module.business.presenters

import com.dorrenor.module.rpc.response.driver.EventMessage
import com.dorrenor.module.rpc.response.driver.EventMessageResponse
import shared.lib.core.api.ApiService
import shared.lib.core.business.message.view.EventMsgFragment
import shared.lib.core.common.http.subscribeSafely

class EventMsgPresenter(private val api: ApiService) {

    private var pageNum: Int = 1
    private val pageSize = 10

    fun getEventMsg(fragment: EventMsgFragment, refresh: Boolean) {
        if (refresh) {
            // Refresh restarts from the first page before the request is built.
            pageNum = 1
        }
        api.getEventMessages(pageNum, pageSize).subscribeSafely(
            fragment,
            { response: EventMessageResponse? ->
                response?.let {
                    // A null response only marks no more data, through the elvis branch below.
                    val list = response.page?.list
                    if (list?.isNotEmpty() == true) {
                        // The page advances only when items came back, so an empty page is
                        // requested again next time.
                        pageNum++
                    }
                    if (refresh) {
                        val tempList = mutableListOf<EventMessage>()
                        // The pinned item is marked top and placed first, and only on refresh.
                        response.topping?.let {
                            it.top = true
                            tempList.add(it)
                        }
                        response.page?.list?.let {
                            tempList.addAll(it)
                        }
                        fragment.refreshList(tempList)
                    } else {
                        response.page?.list?.let {
                            fragment.appendList(it)
                        }
                    }
                    // Fewer than pageSize items (0 to 9) ends paging. A null size fails the range
                    // check.
                    if (list.isNullOrEmpty() || response.page?.list?.size in 0 until pageSize) {
                        fragment.setNoMoreData()
                    }
                    // Paging also stops when the returned page number equals the page count.
                    if (response.page?.pageNum == response.page?.pages) {
                        fragment.setNoMoreData()
                    }
                } ?: fragment.setNoMoreData()
            },
            { error ->
                fragment.showError(error.msg ?: "暂无数据", refresh)
            },
            { error ->
                fragment.showError(error.msg ?: "暂无数据", refresh)
            })
    }
}
