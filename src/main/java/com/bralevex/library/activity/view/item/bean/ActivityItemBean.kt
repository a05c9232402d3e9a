/*
 * Holds one activity entry's display and progress fields. It moves between Android components as a
 * Parcelable and exposes a ProgressData view of itself. The parcel constructor and writeToParcel
 * must keep the same field order. Each nullable Int, Long or Boolean is written as a 1/0 presence
 * flag, followed by its value only when present, while strings, string lists and sumTotal are
 * written directly. Progress reads go through getCompletedOrderNum, which can write back into
 * completedOrderNum, so asking for progress may change the bean.
 */
package com.bralevex.library.activity.view.item.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorrenor.widget.progress.ProgressData
import com.dorrenor.widget.progress.TargetAndReward
import com.bralevex.library.activity.ui.mine.bean.RewardSummary

/**
 * Every property is mutable. All of them are nullable except sumTotal, which defaults to 0 and
 * serves both as the total progress and as the cap applied in getCompletedOrderNum.
 */
data class ActivityItemBean(
    var activityTime:String?,
    var activityId: String?,
    var title:String?,
    var describe:MutableList<String>?,
    var maxLines:Boolean?,
    var require:MutableList<String>?,
    var activityStatus:Int?,
    var startDate:Long?,
    var endDate:Long?,
    var rewardAmount:Int?,
    var activityType:Int?,
    var source:Int?,
    var brandName:String?,
    var activityDetail:Boolean?,
    var ladderList:MutableList<ActivityItemLadderBean>?,
    var completedOrderNum:Int?,
    var ladderOrderNum:Int?,
    var ladderLevel:Int?,
    var achieve:Int?,
    var rewardFlag:Int?,
    var sumTotal: Int = 0,
    var summary:RewardSummary?,
    var inCard:Boolean?
): Parcelable,ProgressData{
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readInt().let first reads
     * the presence flag and reads the value only when the flag is nonzero, so a 0 flag consumes a
     * single int. Changing the order or adding a field here without the same change in
     * writeToParcel misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if(it != 0) parcel.readInt() != 0 else null },
        parcel.createStringArrayList(),
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let {
            // A nonzero flag means a long follows, matching writeLong on the write side.
            if(it != 0){
                return@let parcel.readLong()
            }else{
                return@let null
            }
        },
        parcel.readInt().let {
            if(it != 0){
                return@let parcel.readLong()
            }else{
                return@let null
            }
        },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().let { if(it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let {
            // The ladder list arrives as a flag, then a count, then each element built by
            // ActivityItemLadderBean's creator. A count of 0 gives an empty list, which is kept
            // distinct from null.
            if(it != 0){
                val result = mutableListOf<ActivityItemLadderBean>()
                repeat(parcel.readInt()){
                    result.add(ActivityItemLadderBean.CREATOR.createFromParcel(parcel))
                }
                return@let result
            }else{
                return@let null
            }
        },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() else null },
        parcel.readInt(),
        parcel.readInt().let { if(it != 0) RewardSummary.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if(it != 0) parcel.readInt() != 0 else null }
    )

    /**
     * Reads through getCompletedOrderNum, so a null count turns into 0. For type 1, a count over
     * sumTotal is clamped and stored before it is returned.
     */
    override fun currentProgress(): Int {
        return getCompletedOrderNum()
    }

    /**
     * Each ladder step becomes a TargetAndReward of its completeOrder and rewardAmount, with nulls
     * replaced by 0. A null or empty ladder list gives an empty result, never null.
     */
    override fun data(): MutableList<TargetAndReward> {
        val result = mutableListOf<TargetAndReward>()
        ladderList?.forEach {
            result.add(TargetAndReward(it.completeOrder ?: 0,it.rewardAmount ?: 0))
        }
        return result
    }
    /**
     * Joins the describe lines with a newline between each pair and none after the last. For
     * ["a","b","c"] the result is "a\nb\nc", and a null or empty list gives an empty string.
     */
    fun getDescribeStr():String{
        var result = ""
        describe?.forEachIndexed { index, s ->
            var describe = s
            // this.describe refers to the property, because the lambda's local describe shadows
            // it.
            if(index != (this.describe?.size ?: 0) -1){
                describe = "$describe\n"
            }
            result = "$result$describe"

        }
        return result
    }
    // Defaults a missing count to 0; for activity type 1 the count is capped at sumTotal
    fun getCompletedOrderNum():Int{
        // The property itself is assigned, so the default and the clamp persist after the call.
        // With sumTotal 5, activityType 1 and completedOrderNum 8, the first call stores and
        // returns 5. With any other type, 8 is returned unchanged.
        return if(completedOrderNum == null){
            completedOrderNum = 0
            completedOrderNum!!
        }else{
            if(completedOrderNum!! > sumTotal){
                if(activityType != null && activityType == 1){
                    completedOrderNum = sumTotal
                    return completedOrderNum!!
                }else{
                    return completedOrderNum!!
                }
            }else{
                return completedOrderNum!!
            }
        }
    }
    /**
     * The progress total is sumTotal, which is 0 unless it is set.
     */
    override fun totalProgress(): Int {
        return sumTotal
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror the parcel constructor field for field, since the reader depends on position
     * alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityTime)
        parcel.writeString(activityId)
        parcel.writeString(title)
        parcel.writeStringList(describe)
        if (maxLines != null) {
            parcel.writeInt(1) // 非空标记
            // Booleans are stored as 1 or 0 after the flag, which the reader turns back with != 0.
            parcel.writeInt(if (maxLines!!) 1 else 0)
        } else {
            parcel.writeInt(0) // 空标记
        }
        parcel.writeStringList(require)
        if (activityStatus != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(activityStatus!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (startDate != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeLong(startDate!!)
        } else {
            parcel.writeInt(0) // 空标记
        }

        if (endDate != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeLong(endDate!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (rewardAmount != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(rewardAmount!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (activityType != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(activityType!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (source != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(source!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        parcel.writeString(brandName)
        if (activityDetail != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(if (activityDetail!!) 1 else 0)
        } else {
            parcel.writeInt(0) // 空标记
        }

        // The count is written before the elements so the reader knows how many to create. A
        // non-null empty list writes flag 1 and count 0.
        if(ladderList != null){
            parcel.writeInt(1)//非空标记
            parcel.writeInt(ladderList!!.size)//写入ladderList中元素的数量
            for(element in ladderList!!){
                element.writeToParcel(parcel,0)//依次将ladderList中的元素序列化
            }
        }else{
            parcel.writeInt(0)//空标记
        }

        if (completedOrderNum != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(completedOrderNum!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (ladderOrderNum != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(ladderOrderNum!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (ladderLevel != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(ladderLevel!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (achieve != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(achieve!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (rewardFlag != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(rewardFlag!!)
        } else {
            parcel.writeInt(0) // 空标记
        }
        // Written unconditionally because sumTotal is non-nullable.
        parcel.writeInt(sumTotal)
        if (summary != null) {
            parcel.writeInt(1) // 非空标记
            // The summary appends its own fields inline. RewardSummary.CREATOR must read exactly
            // what it writes, or inCard will be read from the wrong position.
            summary!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0) // 空标记
        }
        if (inCard != null) {
            parcel.writeInt(1) // 非空标记
            parcel.writeInt(if (inCard!!) 1 else 0)
        } else {
            parcel.writeInt(0) // 空标记
        }
    }

    /**
     * Lets Android rebuild single instances from a Parcel and create typed arrays. newArray
     * returns null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ActivityItemBean> {
        override fun createFromParcel(parcel: Parcel): ActivityItemBean {
            return ActivityItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ActivityItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
