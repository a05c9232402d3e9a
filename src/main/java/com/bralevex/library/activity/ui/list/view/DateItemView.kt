/*
 * Shows one day cell, a weekday label above a date label, and recolours both for one of three
 * states. The parent sets the texts once through initData and then changes the state through
 * updateStatus as the selection moves.
 */
package com.bralevex.library.activity.ui.list.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevex.library.activity.R
import com.bralevex.library.log.util.DensityUtils

class DateItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attributeSet, defStyle) {

    private val mContext: Context = context

    init {
        inflate(context, R.layout.date_item_view, this)
        orientation = VERTICAL
        // Padding is 15dp on the left, top and right and 10dp at the bottom, converted to pixels
        // for the current screen.
        setPadding(DensityUtils.dpToPx(mContext, 15F),
            DensityUtils.dpToPx(mContext, 15F),
            DensityUtils.dpToPx(mContext, 15F),
            DensityUtils.dpToPx(mContext, 10F))
    }

    /**
     * The texts are set before the status so the cell shows its state as soon as it is built.
     */
    fun initData(status: Int, week: String, time: String) {
        findViewById<TextView>(R.id.dateWeek)!!.text = week
        findViewById<TextView>(R.id.dateTime)!!.text = time
        updateStatus(status)
    }

    // 0: normal, 1: disabled, 2: selected
    fun updateStatus(status: Int) {
        // Any status other than 0, 1 or 2 leaves the current colours and background unchanged.
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.dateWeek)!!.setTextColor(Color.BLACK)
                findViewById<TextView>(R.id.dateTime)!!.setTextColor(Color.BLACK)
                // Clearing the background matters when a cell goes from selected back to normal,
                // since only state 2 sets one.
                findViewById<TextView>(R.id.dateTime)!!.background = null
            }
            1 -> {
                findViewById<TextView>(R.id.dateWeek)!!.setTextColor(Color.parseColor("#D8D8D8"))
                findViewById<TextView>(R.id.dateTime)!!.setTextColor(Color.parseColor("#D8D8D8"))
                findViewById<TextView>(R.id.dateTime)!!.background = null
            }
            2 -> {
                findViewById<TextView>(R.id.dateWeek)!!.setTextColor(mContext.resources.getColor(R.color.blue_activity_item))
                findViewById<TextView>(R.id.dateTime)!!.setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.dateTime)!!.setBackgroundResource(R.drawable.date_item_bg)
            }
        }
    }
}
