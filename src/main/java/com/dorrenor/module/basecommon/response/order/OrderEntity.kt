/*
 * Summarizes an order for JSON parsing through a Moshi-generated adapter and for passing between
 * Android components as a Parcelable. The parcel constructor reads four strings, an int and a
 * nullable string in the same order that writeToParcel writes them, so the two must change
 * together.
 */
package com.dorrenor.module.basecommon.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEntity(
    var driverNo: String = "",
    var startAddr: String = "",
    var endAddr: String = "",
    var orderNo: String = "",
    var orderStatus: Int = 0,
    var distance: String? = null
) : Parcelable {
    /**
     * The first four strings are declared non-null, so each !! throws NullPointerException if the
     * parcel holds null in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()) {}

    /**
     * Replaces the data-class string form with a hand-written one listing the same six fields.
     */
    override fun toString(): String {
        return "OrderEntity(driverNo='$driverNo', startAddr='$startAddr', endAddr='$endAddr', orderNo='$orderNo', orderStatus='$orderStatus', distance=$distance')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverNo)
        parcel.writeString(startAddr)
        parcel.writeString(endAddr)
        parcel.writeString(orderNo)
        parcel.writeInt(orderStatus)
        parcel.writeString(distance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntity> = object : Parcelable.Creator<OrderEntity> {
            override fun createFromParcel(`in`: Parcel): OrderEntity {
                return OrderEntity(
                    `in`
                )
            }

            override fun newArray(size: Int): Array<OrderEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
