/*
 * Wraps a single nullable id string and parcels it as one string, so the writer and reader only
 * have to agree on that one value.
 */
package com.bralevex.library.covid.entity

import android.os.Parcel
import android.os.Parcelable

data class CovidReportEditResponseBean(var id: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CovidReportEditResponseBean> {
            override fun createFromParcel(parcel: Parcel): CovidReportEditResponseBean {
                // No presence flag is needed because writeString already records a null id, which
                // readString returns as null.
                return CovidReportEditResponseBean(parcel.readString())
            }

            override fun newArray(size: Int): Array<CovidReportEditResponseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
