/*
 * Shows one activity entry as a vertical LinearLayout, filled from an ActivityItemBean. initData
 * is the only entry point. It sets the background and padding, then calls private setters that
 * each find child views by id and switch their visibility, text, styling or click handler. A bean
 * marked as detail hides the title row, type tag and date, and shows an order tag that opens the
 * order list. The setters write straight into the inflated children and keep no state of their
 * own, so calling initData again overwrites whatever the last call set.
 */
package com.bralevex.library.activity.view.item

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.widget.progress.TargetAndRewardProgressView
import com.dorrenor.widget.tag.TagView
import com.bralevex.library.activity.R
import com.bralevex.library.activity.utils.getFriendlyDateTime
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.util.DensityUtils

class ActivityItemView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(mContext, attrs, defStyle) {

    /**
     * Inflates the layout into this view itself, so every later findViewById resolves against
     * these children; width fills the parent and height wraps content.
     */
    init {
        View.inflate(mContext, R.layout.activity_item_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Status 2 shows the end time and status 1 the start time, each in its own colour. A null date
     * leaves the text view's earlier content in place. Status 3 shows the separate finished view
     * instead, and any other value hides both.
     */
    private fun setDateText(status: Int?, startDate: Long?, endDate: Long?) {
        //活动状态 1：未开始 2：进行中 3：已结束
        when {
            status == 2 -> {
                findViewById<TextView>(R.id.activityDateFinish)!!.visibility = View.GONE
                findViewById<TextView>(R.id.activityDate)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activityDate)!!.setTextColor(resources.getColor(R.color.blue_activity_item))
                endDate?.let {
                    val lastTime = it.getFriendlyDateTime()
                    findViewById<TextView>(R.id.activityDate)!!.text = "${lastTime}结束"
                }
            }
            status == 1 -> {
                findViewById<TextView>(R.id.activityDateFinish)!!.visibility = View.GONE
                findViewById<TextView>(R.id.activityDate)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activityDate)!!.setTextColor(Color.parseColor("#FF8207"))
                startDate?.let {
                    val lastTime = it.getFriendlyDateTime()
                    findViewById<TextView>(R.id.activityDate)!!.text = "${lastTime}开始"
                }

            }
            status == 3 -> {
                findViewById<TextView>(R.id.activityDateFinish)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activityDate)!!.visibility = View.GONE
            }
            else -> {
                findViewById<TextView>(R.id.activityDateFinish)!!.visibility = View.GONE
                findViewById<TextView>(R.id.activityDate)!!.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one sentence and highlights numbers within it. Example: status 1, finishCount 3,
     * totalCount 10, rewardAmount 5 gives "已完成3/10单，可获得5元奖励。". The size and colour spans run from
     * index 3 (length of "已完成") to the index of "/" at 4, covering "3". The reward span runs from
     * index 12 to the index of "奖励" at 14, covering "5元".
     */
    private fun setProgressDescText(
        status: Int?,
        finishCount: Int,
        totalCount: Int,
        rewardAmount: Int
    ) {
        var suffix: String
        // Marks where the highlighted finish count ends: "/" before the total, or "单" when no
        // total is shown.
        val spliteStr: String
        when {
            status == 1 -> {
                spliteStr = "/"
                suffix = "已完成${finishCount}/${totalCount}单"
            }
            else -> {
                spliteStr = "单"
                suffix = "已完成${finishCount}单"
            }
        }
        // A reward of 0 omits the reward clause; the caller maps a null amount to 0 here.
        when (rewardAmount) {
            0 -> {
            }
            else -> {
                suffix += "，可获得${rewardAmount}元奖励"
            }
        }
        suffix += "。"
        val spannableStr = SpannableString(suffix)
        // AbsoluteSizeSpan with a single argument takes pixels, so the sp size is converted first.
        val textSize = DensityUtils.sp2px(context, 20f)
        spannableStr.setSpan(
            AbsoluteSizeSpan(textSize),
            "已完成".length,
            suffix.indexOf(spliteStr),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.blue_activity_item)),
            "已完成".length,
            suffix.indexOf(spliteStr),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Only added when the reward clause exists; otherwise indexOf would return -1 for both
        // ends.
        when (rewardAmount) {
            0 -> {
            }
            else -> {
                spannableStr.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.blue_activity_item)),
                    suffix.indexOf("可获得") + "可获得".length,
                    suffix.indexOf("奖励"),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        findViewById<TextView>(R.id.activityProgressDesc)!!.setText(spannableStr)
    }

    /**
     * Source 1 prefixes the brand name to a fixed suffix with the shop background. Source 2 uses a
     * fixed label and a different background. Any other value, null included, hides the tag.
     */
    private fun setType(source: Int?, brandname: String?) {
        val typeString: String
        when {
            source == 1 -> {
                findViewById<TextView>(R.id.activityType)!!.visibility = View.VISIBLE
                typeString = "活动"
                findViewById<TextView>(R.id.activityType)!!.text = "${brandname}${typeString}"
                findViewById<TextView>(R.id.activityType)!!.setBackgroundResource(R.drawable.activity_source_shop)
            }
            source == 2 -> {
                findViewById<TextView>(R.id.activityType)!!.visibility = View.VISIBLE
                typeString = "滴滴活动"
                findViewById<TextView>(R.id.activityType)!!.text = typeString
                findViewById<TextView>(R.id.activityType)!!.setBackgroundResource(R.drawable.activity_source_didi)
            }
            else -> {
                findViewById<TextView>(R.id.activityType)!!.visibility = View.GONE
            }
        }

    }

    private fun setTitle(title: String?) {
        findViewById<TextView>(R.id.activityTitle)!!.text = title
    }

    private fun setDesc(data: ActivityItemBean) {
        // Only an explicit true lifts the line limit; false or null caps the description at 3
        // lines.
        if (data.maxLines == true) {
            findViewById<TextView>(R.id.activityDesc)!!.maxLines = Int.MAX_VALUE
        } else {
            findViewById<TextView>(R.id.activityDesc)!!.maxLines = 3
        }
        findViewById<TextView>(R.id.activityDesc)!!.text = data.getDescribeStr()
    }

    private fun setProgress(data: ActivityItemBean) {
        val type = data.activityType
        when {
            // The progress view gets the whole bean and is shown only for activity type 1.
            type == 1 -> {
                findViewById<TargetAndRewardProgressView>(R.id.activityProgress)!!.visibility =
                    View.VISIBLE
                findViewById<TargetAndRewardProgressView>(R.id.activityProgress)!!.setNewData(data)
            }
            else -> {
                findViewById<TargetAndRewardProgressView>(R.id.activityProgress)!!.visibility =
                    View.GONE
            }
        }
    }

    /**
     * The click handler captures details and startDate from this call, so a later initData
     * replaces it with new values. A null start date is sent to the order list as 0.
     */
    private fun setOrder(isDetail: Boolean, details: String?, startDate: Long?) {
        if (isDetail) {
            findViewById<TagView>(R.id.activityOrder)!!.visibility = View.VISIBLE
            findViewById<TagView>(R.id.activityOrder)!!.setOnClickListener(View.OnClickListener {
                ARouter.getInstance().build("/order/list")
                    .withBoolean("FROM_ACTIVITY",true)
                    .withString("ACTIVITY_ID", details)
                    .withLong("START_DATE", startDate ?: 0L)
                    .navigation()
            })
        } else {
            findViewById<TagView>(R.id.activityOrder)!!.visibility = View.GONE
        }
    }

    fun initData(data: ActivityItemBean?) {
        // A null bean changes nothing, so the views keep whatever the previous call set.
        data?.let {
            // A null inCard is treated like false and gets the item background.
            if (it.inCard == true) {
                setBackgroundResource(0)
            } else {
                setBackgroundResource(R.mipmap.activity_item_view_bg)
            }
            // The right padding is 0 while the other three sides get 20dp.
            setPadding(DensityUtils.dp2px(mContext, 20f), DensityUtils.dp2px(mContext, 20f), 0, DensityUtils.dp2px(mContext, 20f))
            // Detail mode also skips setDateText, so the date views keep their layout or earlier
            // visibility.
            if (it.activityDetail == true) {
                //详情隐藏title和type
                findViewById<LinearLayout>(R.id.activityTitleContainer)!!.visibility = View.GONE
                findViewById<TextView>(R.id.activityType)!!.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.activityTitleContainer)!!.visibility = View.VISIBLE
                setTitle(it.title)
                setType(it.source, it.brandName)
                setDateText(it.activityStatus, it.startDate, it.endDate)
            }
            setDesc(it)
            setProgress(it)
            // The activity type, not the activity status, is passed as the status. The "/total"
            // form therefore appears for type 1, the same condition that shows the progress bar.
            setProgressDescText(
                it.activityType,
                it.getCompletedOrderNum(),
                it.sumTotal,
                it.rewardAmount ?: 0
            )
            setOrder(
                it.activityDetail ?: false, it.activityId, it.startDate
            )
        }
    }
}
