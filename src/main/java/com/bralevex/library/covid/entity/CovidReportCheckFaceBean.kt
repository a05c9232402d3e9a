/*
 * Carries a single status integer, which is -1 by default, through a Parcel. createFromParcel
 * reads back the one int that writeToParcel writes, so the two must change together.
 */
package com.bralevex.library.covid.entity

import android.os.Parcel
import android.os.Parcelable

data class CovidReportCheckFaceBean(var status: Int = -1) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidReportCheckFaceBean> {
        override fun createFromParcel(parcel: Parcel): CovidReportCheckFaceBean {
            return CovidReportCheckFaceBean(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CovidReportCheckFaceBean?> {
            return arrayOfNulls(size)
        }
    }
}
