package com.bralevex.library.order.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportReasonItemBean(
    //报备原因Id
    var reasonId: String? = null,
    //报备原因
    var reasonDetail: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonId)
        parcel.writeString(reasonDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportReasonItemBean> {
        override fun createFromParcel(parcel: Parcel): ReportReasonItemBean {
            return ReportReasonItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportReasonItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
