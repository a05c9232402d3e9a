/*
 * Carries the server's answer to an order cancellation: a status code and a message, mapped from
 * JSON by their Moshi names. It is Parcelable so it can be passed between Android components. The
 * status is meant to be compared with the companion's STATUS constants.
 */
package com.dorrenor.module.basecommon.response.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CancelOrderResponse(
    @Json(name = "status")
    var status: Int? = null,
    @Json(name = "msg")
    var msg: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading flag tells whether the status follows
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()) {}

    /**
     * Writes status as a presence flag and then its value, with msg last, matching the read order
     * of the parcel constructor; status 1 with msg "ok" writes 1, 1, "ok".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * 不支持取消
         */
        const val STATUS_UN_SUPPORT = -9

        /**
         * 未取消但需要重试
         */
        const val STATUS_RETRY = 0

        /**
         * 取消成功
         */
        const val STATUS_SUCCEED = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CancelOrderResponse> = object : Parcelable.Creator<CancelOrderResponse> {
            override fun createFromParcel(`in`: Parcel): CancelOrderResponse {
                return CancelOrderResponse(`in`)
            }

            override fun newArray(size: Int): Array<CancelOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
