/*
 * Shows one milestone as a vertical, centered stack inflated from a layout, with a reward text and
 * a target text. loadView sets the selected state of every direct child, fills the two texts from
 * the milestone (null values display as 0), and returns the view itself so it can be chained after
 * the constructor.
 */
package com.dorrenor.widget.progress

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.widget.R

class TargetAndRewardView:LinearLayout {

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, valueRes:Int) : super(context,attributeSet,valueRes) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.target_and_reward_view_layout,this)
    }

    @SuppressLint("SetTextI18n")
    fun loadView(data:TargetAndReward,isSelected:Boolean):TargetAndRewardView{
        (0 until childCount).forEach {
            val child = getChildAt(it)
            child.isSelected = isSelected
        }

        val rewardStr = "￥${data.reward?:0}"
        val rewardSpannableString = SpannableString(rewardStr)
        // Sizes are in dp because the span's second argument is true. E.g. reward 50 gives "￥50",
        // with the sign at 9 dp over range 0..1 and the digits at 12 dp over range 1..3.
        rewardSpannableString.setSpan(AbsoluteSizeSpan(9,true),0,1,33)
        rewardSpannableString.setSpan(AbsoluteSizeSpan(12,true),1,rewardStr.length,33)
        findViewById<TextView>(R.id.text_reward)!!.text = rewardSpannableString
        findViewById<TextView>(R.id.text_target)!!.text = "${data.target ?:0}单"

        return this
    }
}
