/*
 * Wraps a single status code from JSON, which defaults to 0 when the key is absent, and passes it
 * through a Parcel as one int.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ModeSettingResponse(
    @Json(name = "status")
    var status: Int = 0): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because status is non-null, no presence flag is written, and the constructor reads
        // exactly one int.
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<ModeSettingResponse> {
        override fun createFromParcel(parcel: Parcel): ModeSettingResponse {
            return ModeSettingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ModeSettingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
