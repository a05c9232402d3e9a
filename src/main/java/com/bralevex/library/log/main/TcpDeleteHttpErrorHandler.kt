/*
 * Shows the HTTP error's message as a toast when deleting a route message fails.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError
import com.dorrenor.module.common.utils.ToastUtils

object TcpDeleteHttpErrorHandler:(VenusHttpError) -> Unit {
    override fun invoke(it: VenusHttpError) {
        ToastUtils.show(it.msg)
    }
}
