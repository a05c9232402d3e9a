/*
 * Models one day of wallet bills parsed by Moshi, shown as an expandable header row whose children
 * are that day's Bill entries.
 */
package com.dorrenor.module.rpc.response.wallet

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.squareup.moshi.Json
import java.io.Serializable

data class BillDaily(
    @Json(name = "time")
    var time:Long?=null,
    @Json(name = "totalFunds")
    var totalFunds:String?=null,
    @Json(name = "transactionsList")
    var transactionsList:List<Bill>?=null,
):Serializable,AbstractExpandableItem<Bill>(),MultiItemEntity{


    init {
        // subItems is taken once at construction, so reassigning transactionsList later does not
        // change the expandable children.
        this.subItems = transactionsList
    }

    override fun getItemType(): Int { return TYPE_DAY }

    override fun getLevel(): Int { return -1 }

    companion object{
        const val TYPE_DAY = 0
        const val TYPE_BILL= 1
    }

}
