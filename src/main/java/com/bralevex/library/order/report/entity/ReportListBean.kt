/*
 * Holds one page of report list results, with its paging counters and items, and makes the page
 * Parcelable. Each nullable Int is written as a presence flag, then its value. The list is written
 * as a flag, a count, and each item's own parcel form. The constructor reads them back in that
 * same order.
 */
package com.bralevex.library.order.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportListBean(
    //总页数
    var pages:Int? = null,
    //当前页数
    var pageNum:Int? = null,
    //每页条数
    var pageSize:Int? = null,
    //总条数
    var total:Int? = null,
    //列表
    var list:MutableList<ReportListItemBean>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            var listSize = parcel.readInt()
            val list = ArrayList<ReportListItemBean>(listSize)
            // Counts down from the written size, so a count of 0 gives an empty list rather than
            // null.
            while (listSize != 0) {
                list.add(ReportListItemBean.CREATOR.createFromParcel(parcel))
                listSize--
            }
            list
        } else null

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pages != null) {
            parcel.writeInt(1)
            parcel.writeInt(pages!!)
        } else parcel.writeInt(0)

        if (pageNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageNum!!)
        } else parcel.writeInt(0)

        if (pageSize != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageSize!!)
        } else parcel.writeInt(0)

        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        } else parcel.writeInt(0)
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list?.forEach {
                // Items are written inline by ReportListItemBean and read back through its
                // CREATOR, so both must stay in step.
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportListBean> {
        override fun createFromParcel(parcel: Parcel): ReportListBean {
            return ReportListBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportListBean?> {
            return arrayOfNulls(size)
        }
    }
}
