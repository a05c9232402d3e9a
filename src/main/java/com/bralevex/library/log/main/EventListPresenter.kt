/*
 * Loads paged event messages into an EventMsgFragment. A refresh restarts at page 1 and replaces
 * the shown list, with the pinned message first, while other loads append. The page counter
 * advances only when a non-empty page arrives. The load-more end is shown when a page is short,
 * empty, missing or the last one.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.eventmsg.EventMsgFragment

class EventListPresenter(api: SkioApi) {

    private val api : SkioApi = api

    private var page = 1
    private var pageSize = 10

    fun loadEventList(fragment: EventMsgFragment, isRefresh: Boolean) {

        if(isRefresh) {
            page =1
        }

        api.getEventMessageList(page, pageSize).exec(fragment
            , { response->
                response?.let { res->
                    if( !res.page?.list.isNullOrEmpty() ) {
                        // The counter advances before rendering so the next load-more asks for the
                        // following page. An empty page leaves the counter unchanged, so the next
                        // load asks for the same page again.
                        page++
                    }
                    if(isRefresh) {
                        //上方置顶公告和列表信息
                        val list = ArrayList<EventMessage>()
                        res.topping?.let{ top ->
                            top.isTop = true
                            list.add(top)
                        }
                        res.page?.list?.let {
                            list.addAll(it)
                        }

                        fragment.showData(list)
                    }else {
                        res.page?.list?.let {
                            fragment.appendData(it)
                        }
                    }
                    if( !res.page?.list.isNullOrEmpty() ) {
                        //不足一页，没有更多数据
                        if( res.page?.list?.size in 0 until pageSize ) {
                            fragment.showLoadMoreEnd()
                        }
                    }else {
                        fragment.showLoadMoreEnd()
                    }
                    if( res.page?.pageNum == res.page?.pages ) {
                        fragment.showLoadMoreEnd()
                    }
                } ?: fragment.showLoadMoreEnd()
            },{ error ->
                fragment.showError(error.msg ?: "暂无数据", isRefresh)
            },{ error ->
                fragment.showError(error.msg ?: "暂无数据", isRefresh)
            })
    }
}
