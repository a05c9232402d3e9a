/*
 * Returns a provider that builds a new, empty ParameterHolder on each call.
 */
package com.bralevex.library.log.parameter

fun getProvider(): () -> ParameterHolder {
    return { ParameterHolder() }
}
