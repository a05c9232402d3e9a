/*
 * Pairs a RewardSummary with an optional list of ActivityItemBean entries and flattens both into a
 * Parcel, the summary first and then the list, read back in that same order.
 */
package com.bralevex.library.activity.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.bralevex.library.activity.view.item.bean.ActivityItemBean

class RewardBean(var summary: RewardSummary, var entity: List<ActivityItemBean>?) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            summary.writeToParcel(parcel, 0)
            // A 1/0 marker tells null apart from an empty list: null writes only 0, while an empty
            // list writes 1 then size 0 and is restored as an empty list.
            entity?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(this@apply, 0)
                }
            }?:writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardBean> {
        override fun createFromParcel(parcel: Parcel): RewardBean {
            return parcel.run {
                var summary = RewardSummary.createFromParcel(this)
                var has = readInt() != 0
                var list = if (has) {
                    val n = readInt()
                    ArrayList<ActivityItemBean>(n).apply {
                        repeat(n){
                            add(ActivityItemBean.createFromParcel(this@run))
                        }
                    }
                } else null
                RewardBean(summary, list)
            }
        }

        override fun newArray(size: Int): Array<RewardBean?> {
            return arrayOfNulls(size)
        }
    }
}
