/*
 * A plain View drawn as a solid divider line, with its colour and left and right margins taken
 * from XML attributes or set through initData. The constructor gives it LinearLayout parameters
 * before calling initData, because initData casts layoutParams to LinearLayout.LayoutParams to set
 * the margins. The camera and edit rows call initData again to restyle it.
 */
package com.bralevex.library.covid.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bralevex.library.covid.R

class CovidReportDividerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mContext: Context = context

    private var dividerColor = Color.parseColor("#D7DDE7")

    private var dividerMarginLeftRight = 0f

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        attrs?.let {
            val attributes = mContext.obtainStyledAttributes(it, R.styleable.CovidReportItemView)
            dividerColor = attributes.getColor(R.styleable.CovidReportItemView_divider_color, dividerColor)
            dividerMarginLeftRight = attributes.getDimension(R.styleable.CovidReportItemView_divider_margin_left_right, dividerMarginLeftRight)
            attributes.recycle()
        }
        initData(dividerColor, dividerMarginLeftRight)
    }

    /**
     * Margins are truncated to whole pixels, so 12.7f becomes 12. requestLayout then makes the new
     * margins take effect.
     */
    fun initData(dividerColor: Int, dividerMarginLeftRight: Float) {
        setBackgroundColor(dividerColor)
        val layoutParams = layoutParams as (LinearLayout.LayoutParams)
        layoutParams.leftMargin = dividerMarginLeftRight.toInt()
        layoutParams.rightMargin = dividerMarginLeftRight.toInt()
        requestLayout()
    }

}
