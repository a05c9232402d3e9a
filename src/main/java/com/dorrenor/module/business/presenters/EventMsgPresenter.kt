/*
 * Loads paged event messages for EventMsgFragment and keeps the next page number as state between
 * calls. A refresh restarts at page 1 and replaces the shown list, with a pinned message first.
 * Any other call appends the next page. Each response also decides whether the fragment shows that
 * loading has ended.
 */
package com.dorrenor.module.business.presenters

import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.response.driver.EventMessageResponse
import com.dorrenor.module.basecommon.SkioApi as ApiService
import com.bralevex.library.log.eventmsg.EventMsgFragment
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec

class EventMsgPresenter(private val api: ApiService) {

    private var pageNum: Int = 1
    private val pageSize = 10

    fun getEventMsg(fragment: EventMsgFragment, refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        }
        api.getEventMessageList(pageNum, pageSize).exec(
            fragment,
            { response: EventMessageResponse? ->
                response?.let {
                    val list = response.page?.list
                    if (list?.isNotEmpty() == true) {
                        // The page number only advances when the page had items, so an empty page
                        // is requested again on the next call.
                        pageNum++
                    }
                    if (refresh) {
                        val tempList = mutableListOf<EventMessage>()
                        response.topping?.let {
                            // The pinned message is flagged as top and placed before the page
                            // items.
                            it.isTop = true
                            tempList.add(it)
                        }
                        response.page?.list?.let {
                            tempList.addAll(it)
                        }
                        fragment.showData(tempList)
                    } else {
                        response.page?.list?.let {
                            fragment.appendData(it)
                        }
                    }
                    // A short page ends loading: 7 items with pageSize 10 falls in 0 until 10.
                    if (list.isNullOrEmpty() || response.page?.list?.size in 0 until pageSize) {
                        fragment.showLoadMoreEnd()
                    }
                    // When page is null, both sides are null and compare equal, so loading also
                    // ends.
                    if (response.page?.pageNum == response.page?.pages) {
                        fragment.showLoadMoreEnd()
                    }
                } ?: fragment.showLoadMoreEnd()
            },
            { error ->
                fragment.showError(error.msg ?: "暂无数据", refresh)
            },
            { error ->
                fragment.showError(error.msg ?: "暂无数据", refresh)
            })
    }
}
