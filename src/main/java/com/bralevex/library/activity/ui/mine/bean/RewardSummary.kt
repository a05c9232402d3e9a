/*
 * Holds one reward group's activity time and total amount and parcels them as a string followed by
 * a serialized BigDecimal; either may be null and comes back as null.
 */
package com.bralevex.library.activity.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class RewardSummary(var activityTime: String?,var total: BigDecimal?) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(activityTime)
            writeSerializable(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardSummary> {
        override fun createFromParcel(parcel: Parcel): RewardSummary {
            return parcel.run {
                // Reads must follow the write order, string first; the nullable cast accepts a
                // null total.
                RewardSummary(readString(), readSerializable() as BigDecimal?)
            }
        }

        override fun newArray(size: Int): Array<RewardSummary?> {
            return arrayOfNulls(size)
        }
    }
}
