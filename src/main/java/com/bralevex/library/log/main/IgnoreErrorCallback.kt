/*
 * Accepts a VenusHttpError and discards it, giving callers a no-op error handler.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError

internal object IgnoreErrorCallback : Function1<VenusHttpError, Unit> {
    override fun invoke(p1: VenusHttpError) {
    }
}
