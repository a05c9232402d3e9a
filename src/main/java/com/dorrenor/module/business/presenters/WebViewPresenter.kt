package com.dorrenor.module.business.presenters

import base.common.lib.core.http.RequestHelper
import base.common.lib.service.ApiService
import com.dorrenor.module.business.webview.WebViewFragment
import com.dorrenor.module.rpc.response.driver.EventMessage
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError

class WebViewPresenter(private val apiService: ApiService) {

    fun getEventMsgDetail(fragment: WebViewFragment, messageNo: String) {
        val observable = apiService.getEventMsgDetail(messageNo)
        // fragment.activity can be null while the fragment is detached. It is passed on unchecked.
        RequestHelper.request(observable, fragment.activity, true, { t: EventMessage? ->
            t?.let {
                fragment.showEventDetail(it)
            }
        }, { _: SkioHttpError -> }, { _: SkioApiException -> })
    }
}
