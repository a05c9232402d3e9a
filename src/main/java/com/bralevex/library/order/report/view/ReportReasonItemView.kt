/*
 * Draws one reason row in code: a text with 16dp side padding, centred vertically, above a grey
 * divider. initData only sets the text, so a null reasonDetail leaves the row shown but blank.
 */
package com.bralevex.library.order.report.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevex.library.order.report.entity.ReportReasonItemBean

/**
 * One reason a driver can pick, with a divider below it.
 */
class ReportReasonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val reasonText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.parseColor("#222222"))
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        reasonText.setPadding(padding, 0, padding, 0)
        // The height is fixed at 50dp, so the row does not grow for a reason longer than fits.
        addView(reasonText, LayoutParams(LayoutParams.MATCH_PARENT, (50 * density).toInt()))
        addView(android.view.View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
            LayoutParams(LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * density).toInt())))
    }

    fun initData(item: ReportReasonItemBean) {
        reasonText.text = item.reasonDetail
    }
}
