/*
 * Carries one page of reward results, the paging counters plus RewardBean entries, as a Parcelable
 * so it can pass through a Bundle or Intent. writeToParcel and createFromParcel must keep the same
 * field order, or every later value is misread.
 */
package com.bralevex.library.activity.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class MineRewardResult(
    var total: Int,
    var pages: Int,
    var pageNum: Int,
    var pageSize: Int,
    var list: List<RewardBean>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(total)
            writeInt(pages)
            writeInt(pageNum)
            writeInt(pageSize)
            // The list size goes before the entries so the reader knows how many RewardBean
            // records to read back; e.g. two entries write 2 followed by two RewardBean records.
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MineRewardResult> {
        override fun createFromParcel(parcel: Parcel): MineRewardResult {
            return parcel.run {
                var total = readInt()
                var pages = readInt()
                var pageNum = readInt()
                var pageSize = readInt()
                var n = readInt()
                MineRewardResult(total, pages, pageNum, pageSize,
                    ArrayList<RewardBean>(n).apply {
                        repeat(n){
                            add(RewardBean.createFromParcel(this@run))
                        }
                    })
            }
        }

        override fun newArray(size: Int): Array<MineRewardResult?> {
            return arrayOfNulls(size)
        }
    }
}
