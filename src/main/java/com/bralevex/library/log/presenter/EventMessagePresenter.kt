package com.bralevex.library.log.presenter

import androidx.lifecycle.LifecycleOwner
import com.dorrenor.module.business.webview.HyperTextFragment
import com.bralevex.library.baselibrary.http.exec

/**
 * Loads an event message's detail for the hypertext page; the request ends with [owner]'s
 * lifecycle.
 */
class EventMessagePresenter(private val owner: LifecycleOwner) {

    /**
     * Failures are dropped; a null message leaves the page as it is.
     */
    fun requestEventMsgDetail(fragment: HyperTextFragment, messageNo: String) {
        fragment.api.getEventMessageDetail(messageNo).exec(owner, { message ->
            message?.let { fragment.showEventMessage(it) }
        }, { }, { })
    }
}
