/*
 * Turns tick counts 0, 1, 2, 3 into remaining seconds 3, 2, 1, 0 for a three-second countdown;
 * larger ticks would give negative values.
 */
package com.dorrenor.module.business.ui

import io.reactivex.functions.Function

object CountdownMapper : Function<Long, Long> {

    private fun toRemainingSeconds(aggregateSeconds: Long): Long {
        return 3 - aggregateSeconds
    }

    override fun apply(t: Long): Long {
        return toRemainingSeconds(t)
    }
}
