/*
 * Carries one nullable Int count and parcels it with a leading presence flag, since writeInt alone
 * cannot represent null. writeToParcel and createFromParcel must agree on this flag-then-value
 * layout.
 */
package com.bralevex.library.covid.entity

import android.os.Parcel
import android.os.Parcelable

data class HealthCountBean(var count: Int? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether a value follows
        count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthCountBean> {
            override fun createFromParcel(parcel: Parcel): HealthCountBean {
                return HealthCountBean(
                        if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        })
            }

            override fun newArray(size: Int): Array<HealthCountBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
