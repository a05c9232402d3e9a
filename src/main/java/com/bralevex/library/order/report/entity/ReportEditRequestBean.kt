/*
 * Carries a report submission, made up of order number, reason id, description and relative image
 * paths. It is Parcelable so it can be passed between Android components.
 */
package com.bralevex.library.order.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportEditRequestBean(
    //订单号
    var orderNo:String? = null,
    //报案原因Id
    var reasonId :String? = null,
    //报案描述
    var content:String? = null,
    //图片相对路径
    var imgUrl:MutableList<String>? = null
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; reordering only one side would
     * shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(reasonId)
        parcel.writeString(content)
        // A null list is written as a -1 length and createStringArrayList restores it as null.
        parcel.writeStringList(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportEditRequestBean> {
        override fun createFromParcel(parcel: Parcel): ReportEditRequestBean {
            return ReportEditRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportEditRequestBean?> {
            return arrayOfNulls(size)
        }
    }


}
