/*
 * Carries one order entry from a JSON response and lets Android pass it between components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the eight fields in the
 * same order, or values land in the wrong properties.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

data class Order(
    @Json(name = "totalAmount")
    var totalAmount: BigDecimal? = null,//总金额
    @Json(name = "publishOrderTime")
    var publishOrderTime: Long? = null,//发单时间，时间戳
    @Json(name = "startAddr")
    var startAddr: String? = null,//起点
    @Json(name = "endAddr")
    var endAddr: String? = null,//终点
    @Json(name = "orderStatus")
    var orderStatus: Int? = null,//订单状态
    @Json(name = "orderStatusShow")
    var orderStatusShow: String? = null,//订单状态文本
    @Json(name = "category")
    var category: String? = null, //分类名称
    @Json(name = "orderNo")
    var orderNo: String? = null
) : Parcelable {
    /**
     * Rebuilds an Order by reading fields in exactly the order writeToParcel wrote them; each
     * nullable Long or Int is preceded by an int flag, where 0 means null and the value is
     * skipped.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal is written as a Serializable with no presence flag, unlike the nullable
        // primitive fields below.
        parcel.writeSerializable(totalAmount)
        if (publishOrderTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(publishOrderTime!!)
        } else parcel.writeInt(0)
        parcel.writeString(startAddr)
        parcel.writeString(endAddr)
        if (orderStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus!!)
        } else parcel.writeInt(0)
        parcel.writeString(orderStatusShow)
        parcel.writeString(category)
        parcel.writeString(orderNo)
    }

    override fun describeContents() = 0
    /**
     * CREATOR is the static field Android looks up to recreate Orders from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel) = Order(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Order>(size)
    }
}
