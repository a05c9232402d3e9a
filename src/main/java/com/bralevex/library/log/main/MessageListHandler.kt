/*
 * Forwards a message list response to MainActivity.showMessages unchanged, passing a null response
 * through as null.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.response.driver.MessageListResponse
import com.dorrenor.module.business.ui.activity.main.MainActivity

class MessageListHandler(private val activity: MainActivity) :
    (MessageListResponse?) -> Unit {
    override fun invoke(t: MessageListResponse?) {
        activity.showMessages(t)
    }
}
