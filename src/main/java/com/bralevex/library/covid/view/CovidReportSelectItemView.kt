/*
 * A form row view that shows a label, a required marker, a chosen value, an optional arrow and an
 * optional divider, and fills the value through a picker picked by selectType. The constructor
 * reads the XML attributes into fields, applies them through initData and the divider view, and
 * then wires a click listener through initEvent. Each picker callback writes the chosen text into
 * the value TextView and posts a CovidReportEvent on the default EventBus. Address choices are
 * also kept as four parts in pCD so the region picker can reopen at them. Callers read the value
 * with getResult and control the required marker and visibility through setMust, setStatus and
 * setStatusDetail.
 */
package com.bralevex.library.covid.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.widget.dialog.BottomSelectDialog
import com.bralevex.library.covid.R
import com.bralevex.library.covid.event.CovidReportEvent
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bralevex.library.log.picker.RegionPickerDialog
import com.bigkoo.pickerview.view.TimePickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * JvmOverloads generates the (Context), (Context, AttributeSet) and (Context, AttributeSet, Int)
 * constructors, so the view can be created in code or inflated from XML.
 */
class CovidReportSelectItemView  @kotlin.jvm.JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(mContext, attrs, defStyle) {

    private var must: Boolean = true
    private var showArrow: Boolean = true
    private var editEnable: Boolean = true

    private var dividerColor: Int = Color.parseColor("#D7DDE7")

    /**
     * The default 0 matches none of the three type constants, so a row without a selectType
     * attribute does nothing when clicked; the setter is private, so only XML can set it.
     */
    var selectType: Int = 0
        private set
    private val TYPE_HEALTH = 1
    private val TYPE_ADDRESS = 2
    private val TYPE_DATE = 3

    /**
     * Both stay null when the attribute is absent, and initData then sets a null label and hint.
     */
    private var name: String? = null
    private var hint: String? = null

    /**
     * Read with getDimension, so the value is in pixels and is passed on to the divider view
     * unchanged.
     */
    private var dividerMarginLeftRight = 0f

    private var dividerShow: Boolean = false


    init {
        FrameLayout.inflate(mContext, R.layout.covid_report_select_item, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // attrs is null when the view is built in code, and then every field keeps the default it
        // was declared with.
        attrs?.let { set ->
            val typedArray = mContext.obtainStyledAttributes(set, R.styleable.CovidReportItemView)
            selectType = typedArray.getInt(R.styleable.CovidReportItemView_selectType, selectType)
            must = typedArray.getBoolean(R.styleable.CovidReportItemView_must, must)
            name = typedArray.getString(R.styleable.CovidReportItemView_name)
            hint = typedArray.getString(R.styleable.CovidReportItemView_hint)
            showArrow = typedArray.getBoolean(R.styleable.CovidReportItemView_showArrow, showArrow)
            editEnable = typedArray.getBoolean(R.styleable.CovidReportItemView_editEnable, editEnable)
            dividerColor = typedArray.getColor(R.styleable.CovidReportItemView_divider_color, dividerColor)
            dividerMarginLeftRight = typedArray.getDimension(R.styleable.CovidReportItemView_divider_margin_left_right, dividerMarginLeftRight)
            dividerShow = typedArray.getBoolean(R.styleable.CovidReportItemView_divider_show, dividerShow)
            // The TypedArray is recycled only after every attribute has been read, because reading
            // from it after recycle is not allowed.
            typedArray.recycle()
        }

        findViewById<TextView>(R.id.covidReportSelectItemText)!!.setHintTextColor(Color.parseColor("#C4C4C6"))

        // 初始化
        initData(must, name, hint, showArrow)

        // The divider is only configured when it is shown; otherwise it is GONE and takes no
        // space.
        if (dividerShow) {
            findViewById<CovidReportDividerItemView>(R.id.covidReportSelectItemDivider)!!.visibility = View.VISIBLE
            findViewById<CovidReportDividerItemView>(R.id.covidReportSelectItemDivider)!!.initData(dividerColor, dividerMarginLeftRight)
        } else {
            findViewById<CovidReportDividerItemView>(R.id.covidReportSelectItemDivider)!!.visibility = View.GONE
        }

        // 初始化事件
        initEvent()
    }

    private fun  initEvent()  {
        // With editing disabled no click listener is set, so the row shows values but opens no
        // picker.
        if (!editEnable) return

        setOnClickListener(object : OnClickListener  {
            override fun onClick(v: View?) {

                if (selectType == TYPE_HEALTH) {
                    val bottomSelectDialog = BottomSelectDialog(mContext)
                    // The chosen string is written into the value text exactly as it appears in
                    // this list.
                    bottomSelectDialog.show(listOf("绿码", "黄码", "红码", "灰码"),
                        object : BottomSelectDialog.ItemSelectListener {
                            override fun itemClick(selectStr: String, position: Int) {
                                findViewById<TextView>(R.id.covidReportSelectItemText)!!.text = selectStr
                                EventBus.getDefault().post(CovidReportEvent())
                            }
                        }).show()
                } else if (selectType == TYPE_ADDRESS) {
                    showSelectAddressPicker(object : RegionPickerDialog.OnSelectedFinishListener {
                        override fun onSelectedFinish(value1: String, value2: String, value3: String, value4: String) {
                            // pCD is updated before the text, so getPCD and the next opening of
                            // the picker both see the new region.
                            setPCD(value1, value2, value3, value4)
                            // The four parts are joined with no separator, so the displayed text
                            // cannot be split back into parts; pCD keeps them apart.
                            findViewById<TextView>(R.id.covidReportSelectItemText)!!.text = "$value1$value2$value3$value4"
                            EventBus.getDefault().post(CovidReportEvent())
                        }

                    })
                } else if (selectType == TYPE_DATE) {
                    // getInstance returns a DateFormat, so a safe cast is used; if it is not a
                    // SimpleDateFormat, format is null, date falls back to now and the chosen date
                    // is written as null text.
                    var format = java.text.SimpleDateFormat.getInstance() as? SimpleDateFormat
                    format?.applyPattern("yyyy/MM/dd")
                    // Empty or unparsable text, such as the hint-only initial state, throws
                    // ParseException and the picker opens at the current time.
                    var date = try {
                        format?.parse(findViewById<TextView>(R.id.covidReportSelectItemText)!!.text.toString()) ?: Date()
                    } catch (e: ParseException) {
                        Date()
                    }
                    showSelectDatePicker(mContext, date) {
                        findViewById<TextView>(R.id.covidReportSelectItemText)!!.text = format?.format(it)
                        EventBus.getDefault().post(CovidReportEvent())
                    }
                }
            }
        })
    }

    /**
     * Built lazily on the first address click and reused after that.
     */
    private var mRegionPicker: RegionPickerDialog? = null

    /**
     * Either empty or holding exactly four parts, since setPCD clears the list before adding four.
     */
    private val pCD: MutableList<String> = ArrayList()

    /**
     * Returns the backing list itself, so a later setPCD changes what an earlier caller holds.
     */
    fun getPCD(): List<String?> {
        return pCD
    }

    /**
     * INVISIBLE and GONE both give null, so hidden rows contribute no value.
     */
    fun getResult(): String? {
        return if (visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.covidReportSelectItemText)!!.text?.toString()
        } else {
            null
        }
    }

    internal fun showSelectAddressPicker(listener: RegionPickerDialog.OnSelectedFinishListener) {
        // The listener is attached only when the picker is first built; later calls reuse that
        // picker and its first listener.
        if (mRegionPicker == null) {
            val builder = RegionPickerDialog.Builder(mContext)
            builder.setTextSize(R.color.white)
            builder.setWheelCount(4)
            val cancel = mContext.getString(R.string.btn_cancel)
            val confirm = mContext.getString(R.string.btn_confirm)
            builder.setTexts(cancel, confirm)
            mRegionPicker = builder.build()
            mRegionPicker?.setOnSelectedFinishListener(listener)
        }

        // Reads all four stored parts by index, using an empty string for any part not yet set;
        // the picker is then preset to the last chosen region.
        val value1 = pCD.getOrNull(0) ?: ""
        val value2 = pCD.getOrNull(1) ?: ""
        val value3 = pCD.getOrNull(2) ?: ""
        val value4 = pCD.getOrNull(3) ?: ""

        mRegionPicker?.setSelection(value1, value2, value3, value4)
        mRegionPicker?.show2()
    }

    private var mDatePickerView: TimePickerView? = null
    /**
     * Like the region picker, the date picker is built once and then only shown again.
     */
    internal fun showSelectDatePicker(context: Context, date: Date, function: (Date) -> Unit) {
        date.time

        if (mDatePickerView == null) {
            val chooseDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            // Calendar months start at 0, so this is the first day of 1970; with startDate at the
            // current time, the range runs from then to the moment the picker is built.
            chooseDate.set(1970,0, 1);

            mDatePickerView = TimePickerBuilder(context, OnTimeSelectListener {
                // A null date from the picker is replaced with the current time before function
                // runs.
                date, v -> function(date?:Date())
            })
                    .setDate(Calendar.getInstance())
                    .setCancelText(mContext.getString(R.string.btn_cancel))
                    .setSubmitText(mContext.getString(R.string.btn_confirm))
                    .setTitleSize(22)
                    .setDate(Calendar.getInstance().apply {
                        this.time = date
                    })
                    .setItemVisibleCount(15)
                    .setRangDate(chooseDate, startDate)
                    .setTitleColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.gray2))
                    .setCancelColor(ContextCompat.getColor(context, R.color.text_dark))
                    .setTitleBgColor(ContextCompat.getColor(context, R.color.gray2))
                    .setBgColor(ContextCompat.getColor(context, R.color.white))
                    .setTextColorCenter(ContextCompat.getColor(context, R.color.white))
                    .setTextColorOut(ContextCompat.getColor(context, R.color.gray2))
                    .setDividerColor(ContextCompat.getColor(context, R.color.white))
                    .setOutSideCancelable(false)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCyclic(false)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .isDialog(false)
                    .isAlphaGradient(true)
                    .setLineSpacingMultiplier(6f)
                    .isCenterLabel(true)
                    .build()
        }
        mDatePickerView?.apply {
            this.show()
        }
    }



    /**
     * Public, so callers can relabel a row after it has been inflated; setMust keeps the field and
     * the marker in step.
     */
    fun initData(must: Boolean, name: String?, hint: String?, showArrow: Boolean) {
        setMust(must)
        findViewById<TextView>(R.id.covidReportSelectItemName)!!.text = name
        findViewById<TextView>(R.id.covidReportSelectItemText)!!.hint = hint

        if (showArrow) {
            findViewById<ImageView>(R.id.covidReportSelectItemArrow)!!.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.covidReportSelectItemArrow)!!.visibility = View.GONE
        }
    }

    /**
     * Changes only the text and not pCD, so an address set this way still reopens the picker at
     * the previous or empty region.
     */
    fun setData(data: String?) {
        findViewById<TextView>(R.id.covidReportSelectItemText)!!.text = data
    }

    /**
     * INVISIBLE keeps the marker's space in the layout, so labels stay aligned whether or not the
     * row is required.
     */
    fun setMust(must: Boolean) {
        this.must = must
        if (must) {
            findViewById<TextView>(R.id.covidReportSelectItemMust)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.covidReportSelectItemMust)!!.visibility = View.INVISIBLE
        }
    }

    /**
     * True only when the row is required and fully shown; an INVISIBLE or GONE row gives false
     * even if it is required.
     */
    fun isVisible(): Boolean {
        return must && visibility == View.VISIBLE
    }

    /**
     * The order matches the picker's value1 to value4 and the index order read back in
     * showSelectAddressPicker.
     */
    fun setPCD(p: String, c: String, d: String, ca: String) {
        pCD.clear()
        pCD.add(p)
        pCD.add(c)
        pCD.add(d)
        pCD.add(ca)
    }

    /**
     * Traces: 1 makes the row required and visible, 0 makes it optional but visible, and null or
     * any other value makes it optional and GONE.
     */
    fun setStatus(status: Int?) {
        if (status?.equals(1) == true) {
            must = true
            findViewById<TextView>(R.id.covidReportSelectItemMust)!!.visibility = View.VISIBLE
        } else {
            must = false
            findViewById<TextView>(R.id.covidReportSelectItemMust)!!.visibility = View.INVISIBLE
        }
        setStatusDetail(status)
    }


    /**
     * Only 1 or 0 show the row; null or any other value hides it with GONE.
     */
    fun setStatusDetail(status: Int?) {
        if (status?.equals(1) == true
            || status?.equals(0) == true ) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Inverted from the Int overload: true hides the row with GONE and false shows it.
     */
    fun setStatusDetail(status: Boolean) {
        if (status) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }
}
