/*
 * Shows the API exception's message as a toast when deleting a push message fails.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusApiException
import com.dorrenor.module.common.utils.ToastUtils

object  PushDeleteApiErrorHandler:(VenusApiException) -> Unit {
    override fun invoke(it: VenusApiException) {
        ToastUtils.show(it?.msg)
    }
}
