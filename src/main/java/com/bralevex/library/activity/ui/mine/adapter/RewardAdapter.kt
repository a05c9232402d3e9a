/*
 * Binds ActivityItemBean rows into item_activity_layout, with the constructor status choosing
 * between a reward view (mStatus 1, where amounts and reward status are shown) and a
 * finished-or-status view. convert runs once per row: it fills the optional summary header, the
 * title and the description. It then hands the reward status, the highlighted reward sentence and
 * the source tag to private helpers, and registers reward_item for child-click callbacks.
 */
package com.bralevex.library.activity.ui.mine.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralevex.library.activity.R
import com.bralevex.library.activity.utils.getMonthDay
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralevex.library.log.util.CommonUtils
import java.util.Date

class RewardAdapter(private val mStatus: Int) :
    BaseQuickAdapter<ActivityItemBean, BaseViewHolder>(R.layout.item_activity_layout) {

    /**
     * Builds "获得{amount}元活动奖励" and colours only the amount. The two-character prefix puts the
     * amount at index 2 up to 2 plus its length, so for "15" the span covers [2, 4).
     */
    private fun setCurrentReward(rewardText: String): SpannableStringBuilder {
        var sb = SpannableStringBuilder("获得${rewardText}元活动奖励")
        var fcs = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_activity_item))
        // 金额部分着色（跳过前两个字）
        sb.setSpan(
            fcs,
            2,
            2 + rewardText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return sb
    }

    private fun setType(
        context: Context,
        integer: Int?,
        shAdeCode: String?,
        view: TextView
    ) {
        // Source 1 shows the brand name followed by 活动 on the shop background, and source 2 shows
        // a fixed 滴滴 label on its own background. Null or any other source hides the tag with GONE
        // so it takes no space.
        when (integer) {
            1 -> {
                view.visibility = View.VISIBLE
                view.text = "${shAdeCode}活动"
                view.setBackgroundResource(R.drawable.activity_source_shop)
            }
            2 -> {
                view.visibility = View.VISIBLE
                view.text = "滴滴活动"
                view.setBackgroundResource(R.drawable.activity_source_didi)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    private fun showRewardStatus(holder: BaseViewHolder, status: Int?) {
        var color: Int
        var rewardStatus = ""
        // Flags 0 and 1 both mean pending (yellow) and 2 means paid (green); anything else,
        // including null, leaves the text empty in default black.
        when (status) {
            0, 1 -> {
                color = R.color.text_yellow
                rewardStatus = "奖励待发放"
            }
            2 -> {
                color = R.color.text_green
                rewardStatus = "奖励已发放"
            }
            else -> {
                color = R.color.default_text_black
            }
        }
        (holder.getView(R.id.reward_status) as TextView).run {
            text = rewardStatus
            setTextColor((ContextCompat.getColor(mContext, color)))
        }
    }

    override fun convert(holder: BaseViewHolder?, bean: ActivityItemBean?) {
        if (bean == null || holder == null) {
            return
        }
        holder.setVisible(R.id.reward_unit, mStatus == 1)
        holder.setVisible(R.id.total_reward, mStatus == 1)
        if (bean.summary != null) {
            // activityTime is a string of epoch milliseconds; toLong throws if it is not numeric,
            // and a null time falls back to 0, the epoch.
            var activityTerm = bean.summary?.activityTime?.toLong()
            var date = Date(activityTerm ?: 0)
            holder.setText(
                R.id.activity_time,
                CommonUtils.formatWeekDay(date) + date.getMonthDay())
            // The BigDecimal total is rendered with two decimals, e.g. 3.5 becomes "3.50"; a
            // missing total shows "0.00".
            val rewardTotal = bean.summary?.total?.let { "%.2f".format(it) } ?: "0.00"
            holder.setText(R.id.total_reward, rewardTotal)
            holder.setVisible(R.id.top_info_root, true)
        } else {
            holder.setVisible(R.id.top_info_root, false)
        }
        holder.setText(R.id.activity_title, bean.title)
        holder.setText(R.id.activity_info, bean.getDescribeStr())

        if (mStatus == 1) {
            holder.setVisible(R.id.activity_finish, false)
            holder.setVisible(R.id.reward_status, true)
        } else {
            // Outside mode 1, activityStatus must be non-null or !! throws. A value above 2 shows
            // the finished marker, otherwise the reward status, so exactly one of the two is
            // visible.
            holder.setVisible(R.id.activity_finish, bean.activityStatus!! > 2)
            holder.setVisible(R.id.reward_status, bean.activityStatus!! <= 2)
        }

        // 奖励状态
        showRewardStatus(holder, bean.rewardFlag)

        if (mStatus == 1) {
            // The sentence is visible only for a positive amount; a null amount counts as 0 and
            // hides it, though the text is still assigned.
            holder.setVisible(R.id.current_reward, (bean.rewardAmount?:0) > 0)
            holder.setText(R.id.current_reward, setCurrentReward(bean.rewardAmount.toString()))
        } else {
            holder.setVisible(R.id.current_reward, false)
        }

        holder.addOnClickListener(R.id.reward_item)

        setType(
            mContext, bean.source, bean.brandName,
            holder.getView(R.id.activity_type) as TextView
        )
    }

}
