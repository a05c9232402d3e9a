/*
 * Mutable holder of an optional error code, message and throwable.
 */
package com.bralevex.library.http.entity

data class VenusHttpError(var errorCode: Int?, var msg: String?, var t: Throwable?)
