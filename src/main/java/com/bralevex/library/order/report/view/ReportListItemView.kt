/*
 * Builds a record card in code. It is a vertical LinearLayout with 16dp padding whose first row
 * holds route and status, followed by reason, time, start and end rows. initData passes each value
 * through bind, which sets the text and hides the row when there is nothing to show.
 */
package com.bralevex.library.order.report.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevex.library.order.report.entity.ReportListItemBean

/**
 * One report record: route label and status, reason, order time and the trip's start and end
 * address. Lines whose value is empty are hidden.
 */
class ReportListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val routeText = createText(16f, Color.parseColor("#222222"))
    private val statusText = createText(14f, Color.parseColor("#FE8D17"))
    private val reasonText = createText(14f, Color.parseColor("#666666"))
    private val timeText = createText(13f, Color.parseColor("#999999"))
    private val startText = createText(14f, Color.parseColor("#222222"))
    private val endText = createText(14f, Color.parseColor("#222222"))

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.WHITE)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val header = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // Width 0 with weight 1 gives the route all the width the status does not need, which
            // keeps the status at the right edge.
            addView(routeText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(statusText)
        }
        addView(header)
        addView(reasonText)
        addView(timeText)
        addView(startText)
        addView(endText)
    }

    private fun createText(sizeSp: Float, color: Int): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTextColor(color)
        }
    }

    fun initData(item: ReportListItemBean) {
        // The order number stands in only when reportRoute is null. An empty reportRoute hides the
        // row instead.
        bind(routeText, item.reportRoute ?: item.orderNo)
        bind(statusText, item.status)
        // The label is added only to a non-null value, so null hides the row. An empty reason
        // still shows the bare "报备原因：".
        bind(reasonText, item.reasonDetail?.let { "报备原因：$it" })
        // The report time wins over the order time. The row disappears only when both are null.
        bind(timeText, (item.reportTime ?: item.orderTime)?.let { "时间：$it" })
        bind(startText, item.startAddress?.let { "起点：$it" })
        bind(endText, item.endAddress?.let { "终点：$it" })
    }

    private fun bind(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
