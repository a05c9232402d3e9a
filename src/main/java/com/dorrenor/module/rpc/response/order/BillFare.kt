/*
 * Holds one line of a bill's fare breakdown, usable both as a Parcelable and as a multi-type list
 * item whose view type is the type field. writeToParcel writes the name, the amount as a
 * Serializable, the type and then the optional colour. CREATOR reads the same fields in the same
 * order, so the two must change together.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

/**
 * 账单费用组成
 */
data class BillFare constructor(
    /**
     * 费用名称
     */
    var fareName: String? = null,
    /**
     * 费用金额
     */
    var fare: BigDecimal? = null,
    /**
     * 费用类型，取值见 TYPE_FARE / TYPE_FARE_DETAIL
     */
    var type: Int = TYPE_FARE,
    /**
     * 文字颜色
     */
    var textColor: Int? = null
) : Parcelable, MultiItemEntity {

    companion object {

        /**
         * 常规费用
         */
        const val TYPE_FARE = 0

        /**
         * 费用详情
         */
        const val TYPE_FARE_DETAIL = 1

        @JvmField
        val CREATOR: Parcelable.Creator<BillFare> = object : Parcelable.Creator<BillFare> {
            // Arguments are evaluated left to right, which keeps the reads in the write order; the
            // colour is read only when the flag before it is non-zero.
            override fun createFromParcel(parcel: Parcel): BillFare? = BillFare(
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null

            )

            override fun newArray(size: Int): Array<BillFare?> = arrayOfNulls(size)
        }
    }

    /**
     * 多样性布局
     */
    override fun getItemType(): Int = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareName)
        parcel.writeSerializable(fare)
        parcel.writeInt(type)
        // A 1 flag precedes the colour and a 0 flag stands alone, so a null colour comes back as
        // null; for example, colour 5 is written as 1, 5.
        if (textColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(textColor!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
