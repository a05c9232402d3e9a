/*
 * Holds a nullable order status and order number, mapped by Moshi and Java-serializable.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.Json

import java.io.Serializable

data class CurrentOrder(
        @Json(name = "status")
        var status: Int? = null,

        @Json(name = "orderNo")
        var orderNo: String? = null

) : Serializable
