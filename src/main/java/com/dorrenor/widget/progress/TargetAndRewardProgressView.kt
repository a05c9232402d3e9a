/*
 * Draws a TargetProgressBar with a marker view for each milestone positioned along it. setNewData
 * waits for a posted run, then stores the total and a copy of the milestone list, sets the bar
 * fraction and builds the markers. updateProgress reuses that stored total and list, so it relies
 * on setNewData having run first. initViewData computes each marker's pixel span, writes it into
 * the milestone itself, and adds markers to either the normal container or the overlapping one.
 * onLayout later reads those stored left/right values to place the container children
 * horizontally.
 */
package com.dorrenor.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrenor.widget.R
import com.bralevex.library.log.util.DensityUtils as DensityUtil

class TargetAndRewardProgressView: FrameLayout {
    private var data:ArrayList<TargetAndReward> = arrayListOf()
    private var totalProgress = 0
    /**
     * Milestone whose marker went into the overlapping container; onLayout positions that marker
     * with this milestone's span.
     */
    private var lastSelectedData:TargetAndReward? = null
    /**
     * Never reassigned, so the early return in updateProgress triggers only when -1 is passed.
     */
    private val mProgress:Int = -1

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, valueRes:Int) : super(context,attributeSet,valueRes) {
        LayoutInflater.from(context).inflate(R.layout.target_and_reward_progress_layout,this)
    }



    fun setNewData(progressData: ProgressData){
        // Deferred with post so the view has normally been laid out, since getChildViewData reads
        // this.width.
        findViewById<TargetProgressBar>(R.id.target_progress)!!.post(object : Runnable{
            override fun run() {
                totalProgress = progressData.totalProgress()
                // E.g. current 30 of total 120 gives a bar fraction of 0.25.
                findViewById<TargetProgressBar>(R.id.target_progress)!!.setProgress(
                    progressData.currentProgress() * 1.0f/totalProgress
                )
                // data() is copied into a new ArrayList.
                data = ArrayList(progressData.data())
                initViewData(progressData.currentProgress())
            }
        })
    }

    fun updateProgress(progress:Int){
        if(mProgress == progress) return
        findViewById<TargetProgressBar>(R.id.target_progress)!!.setProgress(
            progress * 1.0f/totalProgress
        )
        initViewData(progress)
    }

    /**
     * Rebuilds all markers from scratch; index 0 maps to the last list item, so items are visited
     * from the end back to the start. A reached item (target <= progress) is flagged
     * isLastSelected when the item after it in the list is not reached, or when it is the list's
     * last item. E.g. targets 10, 20, 30 with progress 25: 30 is unflagged, 20 is flagged because
     * 30 > 25, and 10 is unflagged because 20 <= 25.
     */
    private fun initViewData(progress:Int){
        findViewById<FrameLayout>(R.id.overlapping_target_and_reword_root)!!.removeAllViews()
        findViewById<FrameLayout>(R.id.target_and_reword_root)!!.removeAllViews()
        var index = 0
        data.forEach {
            var lastSelected = false
            val datum = it
            var lastSelectedAddCount = data.size
            // Despite the names, each is the isLastSelected flag and left is the marker view,
            // taken from the Triple returned by let.
            val (eachTargetAndReward,each,left) = getChildViewData(index)
                    .let { triple ->
                        triple.first.left = triple.third.toInt()
                        triple.first.right = (triple.third + triple.second).toInt()
                        if((triple.first.target?:0) <= progress){
                            lastSelected = true
                        }
                        // The marker's selected state reflects whether the item is reached, not
                        // the isLastSelected flag computed below.
                        val targetAndRewardView = TargetAndRewardView(context).loadView(triple.first,lastSelected)
                        val reverseIndex = datum.let {
                            val indexFromLast = (lastSelectedAddCount-index)
                            return@let indexFromLast
                        }

                        if(index == 0){
                            triple.first.isLastSelected = lastSelected
                        }
                        if(lastSelected){
                            // The first test always holds because index < size, and the second
                            // reduces to index >= 1, so this branch handles every reached item
                            // except the last list item.
                            if(((reverseIndex-1)>=0) && (reverseIndex<=(--lastSelectedAddCount))){
                                triple.first.isLastSelected = (getChildViewData(index-1).first.target?:0) > progress
                            }
                        }else{
                            triple.first.isLastSelected = false
                        }

                        return@let Triple(triple.first,triple.first.isLastSelected,targetAndRewardView)
                    }
            // A hidden placeholder keeps the normal container's child order aligned with the list
            // for onLayout, while the real marker goes to the overlapping container.
            if(each!!){
                lastSelectedData = eachTargetAndReward
                findViewById<FrameLayout>(R.id.target_and_reword_root)!!.addView(TextView(context).apply {
                    visibility = View.GONE
                })
                findViewById<FrameLayout>(R.id.overlapping_target_and_reword_root)!!.addView(left)
            }else{
                findViewById<FrameLayout>(R.id.target_and_reword_root)!!.addView(left)
            }
            index++
        }
    }

    /**
     * Returns the item at index counted from the list's end, the marker width (35 dp in px) and
     * the marker's left edge. E.g. view width 700, marker width 70, total 100, target 50: index 0
     * gives left 700 * 0.5 - 70 = 280, and other indexes give (700 - 35) * 0.5 - 35 = 297.5.
     */
    private fun getChildViewData(index:Int):Triple<TargetAndReward,Float,Float>{
        //在data的位置
        val i = data.size - index - 1
        //获取宽度
        val eachTargetAndReward =  data.get(i)
        val width = DensityUtil.dp2px(this, 35f)
        val value = (eachTargetAndReward.target ?:0) .times(1.0f)/ totalProgress
        val widthRatio = (this.width-width/2).toFloat()
        //计算距离
        var left = if(index == 0) this.width.times(value)-width else {
            (widthRatio.times(value)) - width/2
        }
        return Triple(eachTargetAndReward,width,left)
    }

    /**
     * Runs after FrameLayout's own layout and overrides only the horizontal bounds of each child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        //按数据的左右区域布局子项
        val targetAndRewardRootSize = findViewById<FrameLayout>(R.id.target_and_reword_root)!!.childCount
        (0 until targetAndRewardRootSize).forEach{
            val childCount = targetAndRewardRootSize
            // Child i was added for list item count - 1 - i, matching the reversed order used in
            // initViewData.
            val child = data[childCount - it - 1]
            val childView = findViewById<FrameLayout>(R.id.target_and_reword_root)!!.getChildAt(it)
            childView.layout(child.left!!,childView.top,child.right!!,childView.bottom)
        }
        //重叠区域：有子项时才布局
        val childCount = findViewById<FrameLayout>(R.id.overlapping_target_and_reword_root)!!.childCount
        // Only the first child of the overlapping container is positioned.
        lastSelectedData?.apply {
            if (childCount > 0) {
                val childAt = findViewById<FrameLayout>(R.id.overlapping_target_and_reword_root)!!.getChildAt(0)
                childAt.layout(left!!,childAt.top,right!!,childAt.bottom)
            }
        }
    }
}
