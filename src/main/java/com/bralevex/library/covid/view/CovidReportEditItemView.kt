/*
 * A form row with a label, a required marker, a text field and an optional divider, configured
 * from XML attributes in its init block. Every text change posts a CovidReportEvent on the default
 * EventBus. Status calls decide whether the row is required and whether it is shown. getResult
 * returns the text only while the row is VISIBLE.
 */
package com.bralevex.library.covid.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.dorrenor.widget.text.TextWatcherAdapter
import com.bralevex.library.covid.R
import com.bralevex.library.covid.event.CovidReportEvent
import kotlinx.android.synthetic.main.covid_report_edit_item.view.*
import org.greenrobot.eventbus.EventBus

class CovidReportEditItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val mContext: Context = context

    private var must = true
    private var editEnable = true
    private var dividerColor = Color.parseColor("#D7DDE7")
    private var name: String? = null
    private var hint: String? = null
    private var dividerMarginLeftRight = 0f
    private var dividerShow = false
    init {
        // Inflating must come first, because the synthetic references to the edit field, label,
        // marker and divider only exist after it.
        inflate(mContext, R.layout.covid_report_edit_item, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        attrs?.let {
            val attributes = mContext.obtainStyledAttributes(it, R.styleable.CovidReportItemView)
            must = attributes.getBoolean(R.styleable.CovidReportItemView_must, must)
            name = attributes.getString(R.styleable.CovidReportItemView_name)
            hint = attributes.getString(R.styleable.CovidReportItemView_hint)
            editEnable = attributes.getBoolean(R.styleable.CovidReportItemView_editEnable, editEnable)
            dividerColor = attributes.getColor(R.styleable.CovidReportItemView_divider_color, dividerColor)
            dividerMarginLeftRight = attributes.getDimension(R.styleable.CovidReportItemView_divider_margin_left_right, dividerMarginLeftRight)
            dividerShow = attributes.getBoolean(R.styleable.CovidReportItemView_divider_show, dividerShow)
            attributes.recycle()
        }
        // The hint colour is fixed here, while the hint text comes from the hint attribute through
        // initData.
        covidReportEditItemEdit.setHintTextColor(Color.parseColor("#C4C4C6"))
        initData(must, name, hint, editEnable)
        if (dividerShow) {
            covidReportEditItemDivider.visibility = View.VISIBLE
            covidReportEditItemDivider.initData(dividerColor, dividerMarginLeftRight)
        } else {
            covidReportEditItemDivider.visibility = View.GONE
        }
    }

    /**
     * setText fires the text watcher added in initData, so loading data also posts a
     * CovidReportEvent.
     */
    fun setData(data:String?){
        covidReportEditItemEdit.setText(data)
    }
    fun getEdit():EditText{
        return covidReportEditItemEdit
    }
    /**
     * Returns null when the row is INVISIBLE or GONE. A shown but untouched field returns an empty
     * string, not null.
     */
    fun getResult(): String? {
        if (visibility != View.VISIBLE) {
            return null
        }
        return covidReportEditItemEdit.text.toString()
    }

    /**
     * Each call adds another watcher. Calling this again after init makes every edit post one more
     * event.
     */
    fun initData(must: Boolean, name: String?, hint: String?, editEnable: Boolean) {
        setMust(must)
        covidReportEditItemName.text = name
        covidReportEditItemEdit.hint = hint
        covidReportEditItemEdit.isEnabled = editEnable

        covidReportEditItemEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                EventBus.getDefault().post(CovidReportEvent())
            }
        })
    }



    /**
     * INVISIBLE keeps the marker's space, so the label does not shift when the row becomes
     * optional.
     */
    fun setMust(must: Boolean) {
        this.must = must
        if (must) {
            covidReportEditItemMust.visibility = View.VISIBLE
        } else {
            covidReportEditItemMust.visibility = View.INVISIBLE
        }
    }

    // Only status 1 marks the item as required
    fun setStatus(status: Int?) {
        // Any value other than 1 clears the required flag. For example, status 0 gives an optional
        // but shown row, and null gives an optional hidden row.
        if (status != 1) {
            must = false
            covidReportEditItemMust.visibility = View.INVISIBLE
        } else {
            must = true
            covidReportEditItemMust.visibility = View.VISIBLE
        }
        setStatusDetail(status)
    }

    // Status 0 or 1 shows the item, any other value hides it
    fun setStatusDetail(status: Int?) {
        // Unlike the camera row, showing this row needs no further setup.
        if (status == 1 || status == 0) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /**
     * True only when the row is both required and VISIBLE.
     */
    fun isVisible(): Boolean {
        return must && visibility == View.VISIBLE
    }

    /**
     * The Boolean is inverted: true hides the row and false shows it.
     */
    fun setStatusDetail(status: Boolean) {
        visibility = if (status) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


}
