/*
 * Renders today's order count, amount and work time after the layout is inflated in init. Amount
 * and time are rounded to one decimal place and drawn with the part up to the point larger than
 * the decimals. Each setSummary call overwrites the previous values.
 */
package com.dorrenor.module.business.ui.activity.main.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.basecommon.response.driver.TodaySummary
import com.dorrenor.module.business.R
import java.math.BigDecimal

/**
 * 主页今日数据布局
 */
class MainTodayView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    init {
        View.inflate(mContext, R.layout.activity_main_today, this)
    }

    /**
     * Worked example: an amount of 12.345 rounds half-up to "12.3". That is drawn as "12." at 30sp
     * and "3" at 20sp.
     */
    fun setSummary(data: TodaySummary) {
        // 订单数量
        findViewById<TextView>(R.id.tv_today_order_count)?.text = data.orderCount.toString()
        // 订单金额
        val amount = (data.amount ?: BigDecimal.ZERO).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        // A null amount is treated as zero, so the BigDecimal parse below always gets a number.
        val workTime = data.time?.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        findViewById<TextView>(R.id.tv_today_order_amount)?.text =
            if (BigDecimal.ZERO.compareTo(BigDecimal(amount)) == 0) {
                BigDecimal.ZERO.toString()
            } else {
                buildAmountText(amount)
            }
        findViewById<TextView>(R.id.tv_today_order_time)?.text = buildAmountText(workTime)
    }

    /**
     * .前面字体跟后面字体大小不一样
     */
    private fun buildAmountText(value: String): SpannableStringBuilder {
        // When the string has no point, indexOf returns -1. The first span is then empty and the
        // whole string is drawn at 20sp.
        val pointIndex = value.indexOf(".")
        return SpanUtils()
            .append(value.substring(0, pointIndex + 1)).setFontSize(30, true)
            .append(value.substring(pointIndex + 1, value.length)).setFontSize(20, true)
            .create()
    }
}
