/*
 * Holds a cancellation rule's category and count, mapped from JSON by their Moshi names, and is
 * Parcelable so it can be passed between Android components. Both values are nullable ints. Each
 * is written and read as a presence flag followed by the value, category first and then count.
 */
package com.dorrenor.module.basecommon.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CancelRuleResponse(
    @Json(name = "category")
    var category: Int? = null,
    @Json(name = "count")
    var count: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // each value is preceded by a flag telling whether it is present
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null category with count 3 writes 0, 1, 3, which the constructor reads back as category
     * null and count 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        }

        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelRuleResponse> = object : Parcelable.Creator<CancelRuleResponse> {
            override fun createFromParcel(`in`: Parcel): CancelRuleResponse {
                return CancelRuleResponse(`in`)
            }

            override fun newArray(size: Int): Array<CancelRuleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
