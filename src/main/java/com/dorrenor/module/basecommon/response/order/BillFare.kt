/*
 * Describes one fare line of a bill, used both as a multi-type list item and as a Parcelable
 * passed between Android components. The type field also serves as the list item type. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package com.dorrenor.module.basecommon.response.order

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

data class BillFare(
    var fareName: String? = null,
    var fare: BigDecimal? = null,
    var type: Int = 0,
    var textColor: Int? = null
): MultiItemEntity, Parcelable {
    /**
     * Returns type unchanged, so TYPE_FARE (0) or TYPE_FARE_DETAIL (1) picks the adapter's view
     * type.
     */
    override fun getItemType(): Int {
        return type
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        // a leading flag tells whether the text color follows
        if (parcel.readInt() != 0) parcel.readInt() else null) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareName)
        parcel.writeSerializable(fare)
        parcel.writeInt(type)
        // A null color writes just 0, while color 5 writes 1 then 5.
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textColor!!)
        }
    }


    companion object {
        const val TYPE_FARE_DETAIL = 1
        const val TYPE_FARE = 0
        @JvmField
        val CREATOR: Parcelable.Creator<BillFare> = object : Parcelable.Creator<BillFare> {
            override fun createFromParcel(`in`: Parcel): BillFare {
                return BillFare(`in`)
            }

            override fun newArray(size: Int): Array<BillFare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
