/*
 * Loads one event message by its number and shows it in HyperTextFragment; a null body or any
 * error leaves the fragment unchanged.
 */
package com.dorrenor.module.business.presenters

import com.dorrenor.module.basecommon.SkioApi as ApiService
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.business.webview.HyperTextFragment
import com.dorrenor.module.basecommon.response.driver.EventMessage
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError

class WebViewPresenter(private val apiService: ApiService) {

    fun getEventMsgDetail(fragment: HyperTextFragment, messageNo: String) {
        val observable = apiService.getEventMessageDetail(messageNo)
        // exec receives fragment.activity, the host the fragment is attached to at the moment this
        // is called.
        observable.exec(fragment.activity, true, { t: EventMessage? ->
            t?.let {
                fragment.showEventMessage(it)
            }
        }, { _: SkioHttpError -> }, { _: SkioApiException -> })
    }
}
