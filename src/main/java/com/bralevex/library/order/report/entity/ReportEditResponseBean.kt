/*
 * Wraps one nullable report number and makes it Parcelable by writing and reading that single
 * string.
 */
package com.bralevex.library.order.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportEditResponseBean(
        //报案号
        var reportNo:String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportNo)
    }

    /**
     * Used by CREATOR; reads back the one string writeToParcel wrote, so a null report number
     * stays null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    companion object CREATOR : Parcelable.Creator<ReportEditResponseBean> {
        override fun createFromParcel(parcel: Parcel): ReportEditResponseBean {
            return ReportEditResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportEditResponseBean?> {
            return arrayOfNulls(size)
        }
    }
}
