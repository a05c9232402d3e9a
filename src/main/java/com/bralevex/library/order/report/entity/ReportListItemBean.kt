package com.bralevex.library.order.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportListItemBean(
    //订单号
    var orderNo: String? = null,
    //订单时间
    var orderTime: String? = null,
    //报备时间
    var reportTime: String? = null,
    //起点
    var startAddress: String? = null,
    //报备原因
    var reasonDetail: String? = null,
    //终点
    var endAddress: String? = null,
    //报备描述
    var content: String? = null,
    //图片地址
    var imgUrl: MutableList<String>? = null,
    //处理反馈
    var feedback: String? = null,
    //行程标签
    var reportRoute: String? = null,
    //处理状态
    var status: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(orderTime)
        parcel.writeString(reportTime)
        parcel.writeString(startAddress)
        parcel.writeString(reasonDetail)
        parcel.writeString(endAddress)
        parcel.writeString(content)
        parcel.writeStringList(imgUrl)
        parcel.writeString(feedback)
        parcel.writeString(reportRoute)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportListItemBean> {
        override fun createFromParcel(parcel: Parcel): ReportListItemBean {
            return ReportListItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportListItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
