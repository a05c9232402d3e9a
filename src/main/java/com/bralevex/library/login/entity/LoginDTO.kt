/*
 * Carries a user's login result (ids, profile fields, two status codes and a token) and flattens
 * it into an Android Parcel. writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package com.bralevex.library.login.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginDTO(
        var uid: String? = null,
        var phone: String? = null,
        var name: String? = null,
        var city: String? = null,

        var driverStatus: Int? = 0,
        var auditStatus: Int? = 0,

        var token: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(city)

        // Nullable Ints are written as a presence flag followed by the value only when present;
        // for example driverStatus = 2 writes 1 then 2, while null writes just 0.
        if (driverStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(driverStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (auditStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(auditStatus!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDTO> = object: Parcelable.Creator<LoginDTO> {
            override fun createFromParcel(parcel: Parcel): LoginDTO {
                // Each status reads its flag first and reads the value only when the flag is
                // non-zero, so a null round-trips as null rather than the constructor default 0.
                return LoginDTO(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),

                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,

                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LoginDTO?> = arrayOfNulls(size)

        }
    }
}
