/*
 * Shows the HTTP error's message as a toast when deleting a push message fails.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError
import com.dorrenor.module.common.utils.ToastUtils

object PushDeleteHttpErrorHandler:(VenusHttpError) -> Unit {
    override fun invoke(it: VenusHttpError) {
        ToastUtils.show(it?.msg)
    }
}
