/*
 * Holds three nullable ints for a ladder item as a Parcelable. Each field is written as a presence
 * flag (1 or 0), followed by the value only when it is present. Creator reads the fields back in
 * the same order, so writeToParcel and createFromParcel must be changed together.
 */
package com.bralevex.library.activity.view.item.bean

import android.os.Parcel
import android.os.Parcelable

data class ActivityItemLadderBean(
    var ladderLevel: Int?,
    var completeOrder: Int?,
    var rewardAmount: Int?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, ladderLevel = 3 writes 1 then 3, while null writes only 0, so a null field
        // takes one int slot instead of two.
        ladderLevel?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        completeOrder?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        rewardAmount?.run {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }


    class Creator : Parcelable.Creator<ActivityItemLadderBean> {
        override fun createFromParcel(source: Parcel): ActivityItemLadderBean {
            // Any nonzero flag counts as present. Fields must be read in the order level, order,
            // amount, exactly as written, or every later value shifts by a slot.
            var tempMode = source.readInt()
            val level = if (tempMode != 0) {
                source.readInt()
            } else {
                null
            }

            tempMode = source.readInt()
            val order = if (tempMode != 0) {
                source.readInt()
            } else {
                null
            }

            tempMode = source.readInt()
            val amount = if (tempMode != 0) {
                source.readInt()
            } else {
                null
            }

            return ActivityItemLadderBean(level, order, amount)
        }

        override fun newArray(size: Int): Array<ActivityItemLadderBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityItemLadderBean> = Creator()
    }
}
