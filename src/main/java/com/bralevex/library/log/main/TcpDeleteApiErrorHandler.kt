package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.log.util.ToastUtil

/**
 * Shows the API error text when a route message delete is rejected.
 */
object  TcpDeleteApiErrorHandler:(VenusApiException) -> Unit {
    override fun invoke(it: VenusApiException) {
        ToastUtil.show(it.msg)
    }
}
