/*
 * Accepts a VenusApiException and drops it without logging or rethrowing.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusApiException

object IgnoreApiException7 : (VenusApiException) -> Unit {
    override fun invoke(t: VenusApiException) {}
}
