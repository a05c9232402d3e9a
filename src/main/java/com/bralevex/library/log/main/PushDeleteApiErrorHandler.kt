package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.log.util.ToastUtil

/**
 * Toasts the API error text when a push message delete is rejected.
 */
object  PushDeleteApiErrorHandler:(VenusApiException) -> Unit {
    override fun invoke(it: VenusApiException) {
        ToastUtil.show(it?.msg)
    }
}
