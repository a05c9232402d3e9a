/*
 * Moshi-mapped JSON pair of an order status code and order number, both nullable and
 * Java-serializable.
 */
package com.dorrenor.module.rpc.response.driver

import com.squareup.moshi.Json
import java.io.Serializable

data class CurrentOrder(
  @Json(name = "status") var status: Int? = null,
  @Json(name = "orderNo") var orderNo: String? = null
) : Serializable
