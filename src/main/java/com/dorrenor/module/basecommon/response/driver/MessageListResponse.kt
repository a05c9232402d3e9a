/*
 * Holds one page of system messages with its paging numbers, filled from JSON by Moshi through the
 * @Json keys and made Parcelable by hand. Every nullable field is written behind an int flag: 1
 * and then the value when present, or 0 alone when null. List elements go through Java
 * serialization after their count. The Parcel constructor reads pageNum, pageSize, total, pages
 * and list in that order, matching writeToParcel. This order differs from
 * EventMessageResponse.Page, so the two layouts are not interchangeable.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MessageListResponse(
    @Json(name = "pageNum")
    var pageNum: Int? = null,
    @Json(name = "pageSize")
    var pageSize: Int? = null,
    @Json(name = "total")
    var total: Int? = null,
    @Json(name = "pages")
    var pages: Int? = null,
    @Json(name = "list")
    var list: List<SystemMessage>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // For example, a list of three messages is stored as 1, 3 and three serialized
            // records. The loop counts down from 3, reading and casting one SystemMessage on each
            // pass.
            val size = parcel.readInt()
            ArrayList<SystemMessage>(size).apply {
                var i = size
                while (i != 0) {
                    add(parcel.readSerializable() as SystemMessage)
                    i--
                }
            }
        } else {
            null
        }) {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        pageSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        pages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        list?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MessageListResponse> {
        override fun createFromParcel(parcel: Parcel): MessageListResponse {
            return MessageListResponse(parcel)
        }

        override fun newArray(size: Int): Array<MessageListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
