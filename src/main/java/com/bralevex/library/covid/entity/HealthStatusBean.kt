/*
 * Carries a nullable Int status and a nullable remark string, parcelled as a presence flag, an
 * optional status int, then the remark. The reader consumes the same sequence, so the flag and
 * status must be read before the remark.
 */
package com.bralevex.library.covid.entity

import android.os.Parcel
import android.os.Parcelable

data class HealthStatusBean(var status: Int? = null, var remark: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether a status value follows
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The remark always follows the status block, so its position in the parcel shifts by one
        // int depending on whether a status was written.
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthStatusBean> {
            override fun createFromParcel(parcel: Parcel): HealthStatusBean {
                return HealthStatusBean(
                        if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<HealthStatusBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
