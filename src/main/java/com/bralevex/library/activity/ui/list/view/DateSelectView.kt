/*
 * Builds a horizontal strip of date cells from a list of beans and keeps exactly one cell
 * selected. initData adds one DateItemView per bean. It shows status 1 beans as disabled with no
 * click listener and selects the first other one. Clicks go to updateData, which swaps the two
 * cells' states, records the new index, optionally scrolls and notifies the callback set through
 * setClickCallback. Both methods share selectIndex, which stays -1 when no bean is selectable, and
 * updateData then does nothing.
 */
package com.bralevex.library.activity.ui.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean
import com.bralevex.library.activity.utils.getMonthDay
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.log.view.get
import java.util.Date

class DateSelectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attributeSet, defStyle) {

    private val mContext: Context = context
    private var selectIndex: Int = -1
    private var callback: ((Int) -> Unit)? = null

    init {
        selectIndex = -1
        inflate(context, R.layout.date_scroll, this)
    }

    /**
     * Scrolls so the cell at index is centred. Example: the cell spans 300 to 400, the view is 400
     * wide with no padding. Then left = 300 - 200 = 100 and offsetX = 50, so the view scrolls to
     * 150 and the cell's centre, 350, sits at the middle.
     */
    private fun scrollToCurrentTab(index: Int, animate: Boolean = true) {
        if (index < 0 || !animate) {
            return
        }
        val left = findViewById<LinearLayout>(R.id.dateContainer)!!.getChildAt(index).getLeft() - (width / 2 - paddingLeft)
        val offsetX = (findViewById<LinearLayout>(R.id.dateContainer)!!.getChildAt(index).right - findViewById<LinearLayout>(R.id.dateContainer)!!.getChildAt(
            index
        ).left) / 2

        scrollTo(left + offsetX, 0)
    }

    fun initData(dataList: List<ActivityWeekBean>?) {
        var firstSelectIndex = -1
        var firstSelect = false
        dataList?.forEachIndexed { i, activityWeekBean ->
            val itemView = DateItemView(mContext)
            // A missing time falls back to 0L.
            val date = Date(activityWeekBean.time?.toLong()?: 0L)
            val status = activityWeekBean.status
            if (status == 1) {
                itemView.initData(1, CommonUtils.formatWeekDay(date), date.getMonthDay())
            } else {
                if (!firstSelect) {
                    firstSelect = true
                    firstSelectIndex = i
                }
                itemView.setOnClickListener {
                    updateData(i, false)
                }
                // Only the first selectable cell starts in state 2 and sets selectIndex. Later
                // selectable cells start in state 0.
                itemView.initData(if (i != firstSelectIndex) 0 else {
                    selectIndex = firstSelectIndex
                    2
                },
                    CommonUtils.formatWeekDay(date), date.getMonthDay())
            }
            findViewById<LinearLayout>(R.id.dateContainer)!!.addView(itemView)
        }
        // The scroll is posted so that it runs after layout, when the view width and the child
        // positions are known.
        post {
            scrollToCurrentTab(firstSelectIndex)
        }
    }

    fun setClickCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    fun updateData(position: Int, scroll: Boolean = true) {
        // Returns early when nothing was ever selected or when the selected cell is tapped again,
        // so the callback fires only on a real change.
        if (selectIndex < 0 || selectIndex == position) {
            return
        }
        (findViewById<LinearLayout>(R.id.dateContainer)!!.get(position) as DateItemView).updateStatus(2)
        (findViewById<LinearLayout>(R.id.dateContainer)!!.get(selectIndex) as DateItemView).updateStatus(0)
        selectIndex = position
        // Clicks pass scroll=false, so tapping never moves the strip. Calls that use the default
        // scroll to the new cell.
        scrollToCurrentTab(position, scroll)
        callback?.invoke(position)
    }
}
