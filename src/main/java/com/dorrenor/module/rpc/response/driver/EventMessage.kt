/*
 * Holds one message entry read from JSON, with text fields, a content type, a creation time and a
 * region value, and flattens it into an Android Parcel. writeToParcel writes the fields in
 * constructor order and createFromParcel reads them back in that same order, so the two must
 * change together. isTop has no @Json name, so Moshi matches it by its property name.
 */
package com.dorrenor.module.rpc.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EventMessage(
    @Json(name = "messageNo")
    var messageNo: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "summary")
    var summary: String? = null,

    @Json(name = "coverPicture")
    var coverPicture: String? = null,

    @Json(name = "contextType")
    var contextType: Int? = null,

    @Json(name = "context")
    var context: String? = null,

    @Json(name = "createdAt")
    var createdAt: Long? = null,

    @Json(name = "showRegion")
    var showRegion: Long? = null,

    var isTop: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageNo)
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(coverPicture)
        // Each nullable number is copied to a local before the null check so it smart-casts, then
        // written as a 1/0 presence flag followed by the value only when present.
        val out_contextType = contextType
        if (out_contextType != null) {
            dest.writeInt(1)
            dest.writeInt(out_contextType)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(context)
        val out_createdAt = createdAt
        if (out_createdAt != null) {
            dest.writeInt(1)
            dest.writeLong(out_createdAt)
        } else {
            dest.writeInt(0)
        }
        val out_showRegion = showRegion
        if (out_showRegion != null) {
            dest.writeInt(1)
            dest.writeLong(out_showRegion)
        } else {
            dest.writeInt(0)
        }
        val out_isTop = isTop
        if (out_isTop != null) {
            dest.writeInt(1)
            // The Boolean becomes two ints when set, the presence flag and then 1 for true or 0
            // for false, while null writes a single 0.
            dest.writeInt(if (out_isTop) 1 else 0)
        } else {
            dest.writeInt(0)
        }
     }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventMessage> = object : Parcelable.Creator<EventMessage> {
            override fun createFromParcel(source: Parcel): EventMessage? {
                // Each conditional reads a presence flag and reads the value only when the flag is
                // nonzero, so a null createdAt consumes one int while a set one consumes an int
                // and a long.
                return EventMessage(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<EventMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
