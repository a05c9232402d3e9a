/*
 * Wraps a JSON server reply for Moshi and the two result interfaces. It counts as successful only
 * when code is exactly 200, and a missing code reads as -1.
 */
package com.bralevex.library.baselibrary.http

import com.squareup.moshi.JsonClass
import cn.dorrenor.library.http.entity.SkioHttpResult
import com.bralevex.library.http.entity.VenusHttpResult

@JsonClass(generateAdapter = true)
data class HttpResult<T>(
    var code: Int?,
    var msg: String?,
    var data: T?
) : VenusHttpResult<T>, SkioHttpResult<T> {

    override fun isSuccess(): Boolean {
        return code != null && code!! == 200
    }


    override fun readCode(): Int {
        return code ?: -1
    }

    override fun readData(): T? {
        return data
    }

    override fun readMsg(): String? {
        return msg
    }

}
