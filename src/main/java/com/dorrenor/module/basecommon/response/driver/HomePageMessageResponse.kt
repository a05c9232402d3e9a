/*
 * Carries the home page's topping message, a list of pushed event messages and a list of route
 * system messages, mapped from JSON by Moshi and made Parcelable by hand. Each nullable field is
 * preceded by an int flag, 1 for present and 0 for null, and each list also by its size. The
 * constructor must read in the same order that writeToParcel writes. Event messages travel as
 * Parcelable records, while system messages travel through Java serialization.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HomePageMessageResponse(
    @Json(name = "topping")
    var topping: EventMessage? = null,
    @Json(name = "pushMsgList")
    var pushMsgList: List<EventMessage>? = null,
    @Json(name = "routeMsgList")
    var routeMsgList: List<SystemMessage>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readParcelable<EventMessage>(EventMessage::class.java.classLoader)!!
        } else {
            null
        },
        if (parcel.readInt() != 0) {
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
        },

        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<SystemMessage>(size).apply {
                var i = size
                while (i != 0) {
                    // Each element comes back through readSerializable and is cast, so every
                    // element written here must be a SystemMessage or the cast throws
                    // ClassCastException.
                    add(parcel.readSerializable() as SystemMessage)
                    i--
                }
            }
        } else {
            null
        }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        topping?.let {
            parcel.writeInt(1)
            parcel.writeParcelable(it, 0)
        } ?: parcel.writeInt(0)
        pushMsgList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, 0)
            }
        } ?: parcel.writeInt(0)
        // The count comes first so the reader knows how many serialized records follow. An empty
        // list writes 1, 0 and reads back as empty, not null.
        routeMsgList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<HomePageMessageResponse> {
        override fun createFromParcel(parcel: Parcel): HomePageMessageResponse {
            return HomePageMessageResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomePageMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
