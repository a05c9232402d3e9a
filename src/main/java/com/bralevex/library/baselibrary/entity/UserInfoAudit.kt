/*
 * Holds one audit record for a driver so it can be passed in an Android Parcel. writeToParcel
 * writes the nine fields in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order, so the two lists must always change together.
 */
package com.bralevex.library.baselibrary.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfoAudit(
    var driverNo: String,
    var statusShow: String,
    var status: Int,
    var estimateAuditDate: String?,
    var unvalid: String?,
    var createDate: String?,
    var operatorName: String?,
    var remark: String?,
    var auditDate: String?
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<UserInfoAudit> {
        override fun createFromParcel(parcel: Parcel): UserInfoAudit {
            // Reads follow the write order exactly. The first two strings are forced non-null with
            // !!, so a parcel holding null in either slot throws instead of building an object.
            return UserInfoAudit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfoAudit?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverNo)
        parcel.writeString(statusShow)
        parcel.writeInt(status)
        parcel.writeString(estimateAuditDate)
        parcel.writeString(unvalid)
        parcel.writeString(createDate)
        parcel.writeString(operatorName)
        parcel.writeString(remark)
        parcel.writeString(auditDate)
    }
}
