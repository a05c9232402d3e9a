/*
 * Holds the result of a file upload as five optional fields, each defaulting to null, and can
 * travel both through Android Parcels and through Moshi. The Parcel constructor must read values
 * in the same order in which writeToParcel writes them.
 */
package com.bralevex.library.baselibrary.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadEntity(
    var key: String? = null,
    var validUrl: String? = null,
    var description: String? = null,
    var fileName: String? = null,
    var success: Boolean? = null
) : Parcelable {
    /**
     * Reads the nullable Boolean as a presence int followed by its value, mirroring writeToParcel:
     * 0 gives null, otherwise the next int decides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(validUrl)
        parcel.writeString(description)
        parcel.writeString(fileName)
        // Example: success = false writes 1 then 0, while null writes a single 0 and no second
        // int.
        if (success != null) parcel.writeInt(1).also { parcel.writeInt(if (success == true) 1 else 0) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileUploadEntity> {
        override fun createFromParcel(parcel: Parcel): FileUploadEntity {
            return FileUploadEntity(parcel)
        }

        override fun newArray(size: Int): Array<FileUploadEntity?> {
            return arrayOfNulls(size)
        }
    }

}
