/*
 * Fetches one event message by its number through api, tied to the fragment's activity. On
 * success, a non-null message is passed to the fragment's showEventMessage. A null result, an
 * error or an API exception all end with nothing shown.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.webview.HyperTextFragment
import com.bralevex.library.baselibrary.http.exec

/**
 * Loads a message detail by messageNo and updates the provided WebView-based fragment.
 */
class MessageDetailLoader(private val api: SkioApi) {

    fun loadDetail(fragment: HyperTextFragment, messageNo: String) {
        api.getEventMessageDetail(messageNo)
            .exec(
                activity = fragment.activity,
                b = true,
                onSuccess = { message ->
                    message?.let(fragment::showEventMessage)
                },
                onError = { },
                onApiException = { }
            )
    }
}
