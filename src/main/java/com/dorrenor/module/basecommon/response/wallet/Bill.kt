/*
 * Holds one wallet bill entry read from JSON. Each @Json annotation names the JSON key that Moshi
 * maps to that property. Every property is nullable and defaults to null.
 */
package com.dorrenor.module.basecommon.response.wallet

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

import java.io.Serializable

data class Bill(

    @Json(name = "transactionsNo") var transactionsNo: String? = null,
    @Json(name = "funds") val funds: String? = null,
    @Json(name = "typeCode") val typeCode: String? = null,
    @Json(name = "typeName") val typeName: String? = null,
    @Json(name = "sourceNo") val sourceNo: String? = null,
    @Json(name = "sourceType") val sourceType: Int? = null,
    @Json(name = "sourceShow") val sourceShow: String? = null,
    @Json(name = "createdAt") val createdAt: Long? = null,
    @Json(name = "produceAt") val produceAt: Long? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "statusShow") val statusShow: String? = null,
    @Json(name = "remark") val remark: String? = null,
    @Json(name = "frozenStatus") val frozenStatus: Int? = null,
    @Json(name = "frozenStatusShow") val frozenStatusShow: String? = null,



    ) : Serializable, MultiItemEntity {
    /**
     * Every bill returns the constant type 1, so a multi-item adapter treats all bills as a single
     * item type.
     */
    override fun getItemType(): Int = 1
}
