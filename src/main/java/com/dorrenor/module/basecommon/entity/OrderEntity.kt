/*
 * Holds one order's driver, addresses, number, status and optional distance, and Moshi generates
 * its JSON adapter. The Parcelable methods write an instance to a Parcel and rebuild it from one
 * through CREATOR.
 */
package com.dorrenor.module.basecommon.entity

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

):Parcelable{

    override fun toString(): String {
        return "OrderEntity(driverNo='$driverNo', startAddr='$startAddr', endAddr='$endAddr', orderNo='$orderNo', orderStatus='$orderStatus', distance=$distance')"
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back, so changing one side
     * without the other shifts every later value.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(driverNo)
        parcel.writeString(startAddr)
        parcel.writeString(endAddr)
        parcel.writeString(orderNo)
        parcel.writeInt(orderStatus)
        parcel.writeString(distance)
    }

    class Creator : Parcelable.Creator<OrderEntity> {
        override fun createFromParcel(parcel: android.os.Parcel): OrderEntity {
            // Reads in the same order as writeToParcel. The first four strings use !!, so a null
            // there throws, while distance may come back null.
            return OrderEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntity> = Creator()
    }
}
