/*
 * Groups one day's bills as an expandable list header. The init block copies transactionsList into
 * subItems once, so later reassigning transactionsList leaves the children unchanged.
 */
package com.dorrenor.module.basecommon.response.wallet

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import java.io.Serializable

data class BillDaily(
    @Json(name="time")var time : Long? = null,
    @Json(name="totalFunds")var totalFunds:String? = null,
    @Json(name = "transactionsList")var transactionsList: List<Bill>? = null
):AbstractExpandableItem<Bill>(),Serializable,MultiItemEntity{
    companion object{
        const val TYPE_DAY=0
        const val TYPE_BILL=1
    }

    init {
        subItems = transactionsList
    }

    override fun getItemType() = TYPE_DAY

    override fun getLevel() = -1
}
