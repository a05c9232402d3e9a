/*
 * Carries the Moshi-parsed reply to a cancel-order request, whose status is compared against the
 * STATUS_ constants, and can be passed on through a Parcel. The status is written as a presence
 * flag plus its value, then msg is written. createFromParcel reads them in that order, so both
 * sides must stay aligned.
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 取消订单响应解析体
 */
data class CancelOrderResponse constructor(
    @Json(name = "status")
    var status: Int? = null,

    @Json(name = "msg")
    var msg: String? = null
) : Parcelable {

    companion object {

        /**
         * 重试
         */
        const val STATUS_RETRY = 0x00

        /**
         * 成功
         */
        const val STATUS_SUCCEED = 0x01

        /**
         * 不支持
         */
        const val STATUS_UN_SUPPORT = -0x09


        @JvmField
        val CREATOR: Parcelable.Creator<CancelOrderResponse> =
            object : Parcelable.Creator<CancelOrderResponse> {
                override fun createFromParcel(parcel: Parcel): CancelOrderResponse? =
                    CancelOrderResponse(if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString())

                override fun newArray(size: Int): Array<CancelOrderResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null status writes only a 0, so the reader skips the second int and restores null;
        // STATUS_UN_SUPPORT is written as 1, -9.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(msg)
    }
}
