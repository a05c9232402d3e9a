package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.log.util.ToastUtil

/**
 * Shows the error text as a toast when a route message delete fails.
 */
object TcpDeleteHttpErrorHandler:(VenusHttpError) -> Unit {
    override fun invoke(it: VenusHttpError) {
        ToastUtil.show(it.msg)
    }
}
