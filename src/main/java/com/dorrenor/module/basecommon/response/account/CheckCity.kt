/*
 * Wraps a city status code; enable() is true only for status 1.
 */
package com.dorrenor.module.basecommon.response.account

data class CheckCity(var status: Int) {
    fun enable() = status == 1
}
