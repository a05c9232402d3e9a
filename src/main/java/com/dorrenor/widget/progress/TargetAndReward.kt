/*
 * Holds one milestone for the target progress bar: a target count, a reward amount, the pixel span
 * its marker was placed at, and two flags filled in during layout. It is Parcelable by hand: for
 * each field in declaration order, writeToParcel writes an int marker (1 for present, 0 for null),
 * followed by the value only when present, with booleans stored as 1 or 0. CREATOR reads the ints
 * back in exactly that order, so a field added, removed or reordered must change in both places.
 */
package com.dorrenor.widget.progress

import android.os.Parcel
import android.os.Parcelable

/**
 * 提供给目标进度条View显示的数据实体
 */
@Suppress("ParcelCreator")
data class TargetAndReward(
    var target: Int? = 0,         //目标
    var reward: Int? = 0,         //奖励
    var left: Int? = 0,           //左区域
    var right: Int? = 0,          //右区域
    var isLastSelected: Boolean? = false,//是否为上一个选中项
    var isOverlapping: Boolean? = false//重叠
) : Parcelable {
    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents(): Int =0

    //每个可空字段先写入是否非空的标记，再写入值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the nullable var can be smart-cast for writeInt.
        val target = this.target
        if(target != null){
            parcel.writeInt(1)
            parcel.writeInt(target)
        }else{
            parcel.writeInt(0)
        }
        val reward = this.reward
        if(reward != null){
            parcel.writeInt(1)
            parcel.writeInt(reward)
        }else{
            parcel.writeInt(0)
        }
        val left = this.left
        if(left != null){
            parcel.writeInt(1)
            parcel.writeInt(left)
        }else{
            parcel.writeInt(0)
        }
        val right = this.right
        if(right != null){
            parcel.writeInt(1)
            parcel.writeInt(right)
        }else{
            parcel.writeInt(0)
        }
        val isLastSelected = this.isLastSelected
        if(isLastSelected != null){
            parcel.writeInt(1)
            // E.g. true writes 1 then 1, false writes 1 then 0, and null writes only 0, so a null
            // field takes one int and a present field takes two.
            parcel.writeInt(if(isLastSelected) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        val isOverlapping = this.isOverlapping
        if(isOverlapping != null){
            parcel.writeInt(1)
            parcel.writeInt(if(isOverlapping) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetAndReward> = object : Parcelable.Creator<TargetAndReward> {
            override fun createFromParcel(parcel: Parcel): TargetAndReward {
                // Kotlin evaluates arguments left to right, and each argument reads its marker
                // before its value, so reads follow the write order; a zero marker yields null
                // without consuming a second int.
                return TargetAndReward(
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                    if(parcel.readInt()!=0) parcel.readInt()!=0 else null)
            }

            // Entries start as null for the caller to fill.
            override fun newArray(size: Int): Array<TargetAndReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
