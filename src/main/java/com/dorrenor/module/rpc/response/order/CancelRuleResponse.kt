/*
 * Carries a Moshi-parsed cancel rule with a nullable category and count, and parcels them as two
 * flag-prefixed ints. Each field writes 1 followed by its value, or 0 alone when null.
 * createFromParcel evaluates its reads left to right, so category is read before count, matching
 * the write order.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 取消订单规则返回解析体
 */
data class CancelRuleResponse constructor(
    @Json(name = "category")
    var category: Int? = null,
    @Json(name = "count")
    var count: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelRuleResponse> =
            object : Parcelable.Creator<CancelRuleResponse> {
                override fun createFromParcel(parcel: Parcel): CancelRuleResponse? =
                    CancelRuleResponse(if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readInt() else null)

                override fun newArray(size: Int): Array<CancelRuleResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category != null) {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        } else {
            parcel.writeInt(0)
        }
        // Count follows category's one or two ints; for example, a null category with count 3
        // writes 0, 1, 3.
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
