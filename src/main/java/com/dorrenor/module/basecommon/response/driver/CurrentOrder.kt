package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.g

import java.io.Serializable

/**
 * Both fields are nullable with defaults, so a payload missing either key still deserializes.
 */
data class CurrentOrder(
        @g(name = "status")
        var status: Int? = null,

        @g(name = "orderNo")
        var orderNo: String? = null

) : Serializable
