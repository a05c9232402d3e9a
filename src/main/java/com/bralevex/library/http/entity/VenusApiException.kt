package com.bralevex.library.http.entity

/**
 * A business failure reported by the server: the result's code and message, thrown or passed to
 * onError when a [VenusHttpResult] is not successful.
 */
class VenusApiException(var code: Int?, var msg: String?) : Exception(msg)
