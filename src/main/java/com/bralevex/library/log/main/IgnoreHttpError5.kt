/*
 * Accepts a VenusHttpError and ignores it, leaving no side effects.
 */
package com.bralevex.library.log.main

import com.bralevex.library.http.entity.VenusHttpError

object IgnoreHttpError5 : (VenusHttpError) -> Unit {
    override fun invoke(t: VenusHttpError) {}
}
