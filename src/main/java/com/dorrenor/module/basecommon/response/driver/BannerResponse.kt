/*
 * Describes a banner entry read from JSON and made Parcelable so it can travel between Android
 * components; the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, with sort stored as a presence flag followed by its value.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BannerResponse(
    @Json(name = "activityUrl") var activityUrl: String? = null,
    @Json(name = "imageUrl") var imageUrl: String? = null,
    @Json(name = "sort") var sort: Int? = null,
    @Json(name = "cityName") var cityName: String? = null,
    @Json(name = "cityCode") var cityCode: String? = null,
    @Json(name = "id") var id: String? = null,
    @Json(name = "title") var title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a non-zero flag precedes a present sort value
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityUrl)
        parcel.writeString(imageUrl)
        // A nullable Int needs a flag: a null sort writes 0 alone, while sort 5 writes 1 then 5,
        // matching the constructor's conditional read.
        sort?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?:parcel.writeInt(0)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns arrays filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            return BannerResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
