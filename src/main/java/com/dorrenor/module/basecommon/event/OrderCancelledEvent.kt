/*
 * Carries a cancelled order's number, optional message and status code. Moshi serializes it
 * through a generated adapter, and hand-written Parcelable code lets it travel in Android bundles.
 */
package com.dorrenor.module.basecommon.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 订单已取消事件
 */
@JsonClass(generateAdapter = true)
data class OrderCancelledEvent(
        val orderNo: String,
        val msg: String?,
        val orderStatus: Int) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderCancelledEvent> = object : Parcelable.Creator<OrderCancelledEvent> {
            override fun createFromParcel(source: Parcel): OrderCancelledEvent {
                // Reads the fields in the order writeToParcel writes them. orderNo is asserted
                // non-null, so a null string in that slot throws.
                return OrderCancelledEvent(source.readString()!!, source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<OrderCancelledEvent?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * The parcel holds no file descriptors, so this returns zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes orderNo, msg and orderStatus in that order. Any change here must be matched in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(msg)
        parcel.writeInt(orderStatus)
    }

}
