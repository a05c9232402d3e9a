/*
 * Server response wrapper of code, message and nullable data, readable through both library result
 * interfaces; only code 200 reports success.
 */
package com.dorrenor.module.basecommon.http

import cn.dorrenor.library.http.entity.SkioHttpResult
import com.bralevex.library.http.entity.VenusHttpResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpResult<T>(var code: Int, var msg: String, var data: T?) : SkioHttpResult<T>, VenusHttpResult<T>{

    override fun isSuccess() = code == 200
    override fun readCode() = code
    override fun readMsg() = msg
    override fun readData() = data

}
