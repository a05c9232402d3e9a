package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.log.util.ToastUtil

/**
 * Toasts the error text when a push message delete fails.
 */
object PushDeleteHttpErrorHandler:(VenusHttpError) -> Unit {
    override fun invoke(it: VenusHttpError) {
        ToastUtil.show(it?.msg)
    }
}
