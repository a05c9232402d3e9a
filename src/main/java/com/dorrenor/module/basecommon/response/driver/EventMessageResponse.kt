/*
 * Holds a paged list of event messages plus one separately carried topping message. Moshi fills it
 * from JSON through the @Json keys, and it is made Parcelable by hand. Each nullable value goes
 * into the parcel behind an int flag: 1 when present, 0 when null. The Parcel constructors read
 * flags and values back in exactly the order writeToParcel wrote them. The outer class hands its
 * page to Page's own writeToParcel and CREATOR, so both layouts must change together.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EventMessageResponse(
    @Json(name = "page")
    var page: Page? = null,
    @Json(name = "topping")
    var topping: EventMessage? = null

): Parcelable {

    /**
     * For page, the flag is followed by Page's fields inline with no class name, so Page.CREATOR
     * is called directly. For topping, the flag is followed by a writeParcelable record, read with
     * EventMessage's class loader; the !! throws if that record yields null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            Page.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readParcelable<EventMessage>(EventMessage::class.java.classLoader)!!
        } else {
            null
        }) {
    }
    data class Page(
        @Json(name = "pages")
        var pages: Int? = null,
        @Json(name = "pageNum")
        var pageNum: Int? = null,
        @Json(name = "pageSize")
        var pageSize: Int? = null,
        @Json(name = "total")
        var total: Int? = null,
        @Json(name = "list")
        var list: List<EventMessage>? = null

    ): Parcelable {
        /**
         * Reads pages, pageNum, pageSize, total, then list, mirroring writeToParcel; reordering
         * either side shifts every later read. For example, pages=3 and pageNum=null are written
         * as 1, 3, 0 and read back as 3 and null.
         */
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
                // The count written before the elements sets how many records are read. A count of
                // 0 gives an empty list, distinct from the null case marked by flag 0.
                val size = parcel.readInt()
                ArrayList<EventMessage>(size).apply {
                    var i = size
                    while (i != 0) {
                        add(parcel.readParcelable<EventMessage>(EventMessage::class.java.classLoader)!!)
                        i--
                    }
                }
            } else {
                null
            }) {

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pages?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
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
            list?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeParcelable(it, 0)
                }
            } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                return Page(parcel)
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing page through its own writeToParcel instead of writeParcelable keeps the class name
     * out of the stream, matching the direct CREATOR call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        topping?.let {
            parcel.writeInt(1)
            parcel.writeParcelable(it, 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<EventMessageResponse> {
        override fun createFromParcel(parcel: Parcel): EventMessageResponse {
            return EventMessageResponse(parcel)
        }

        override fun newArray(size: Int): Array<EventMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
