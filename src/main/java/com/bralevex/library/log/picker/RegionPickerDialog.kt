/*
 * Shows a bottom dialog with a row of wheels (four unless the builder sets otherwise) for choosing
 * a province, city, district and town from DataSource2. The constructor copies the builder
 * settings, inflates the wheels and installs an internal selection listener. show2 then loads the
 * first province chain once, or the chain chosen through setSelection, and fills each wheel
 * through setWheelItems. Turning a wheel stores its index, resets every lower level to 0, reloads
 * the child lists and lets the internal listener refill the lower wheels. The index fields and
 * itemsByWheel are the shared state; submit reads names from itemsByWheel at those indices and
 * passes them to the finish listener.
 */
package com.bralevex.library.log.picker

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.contrarywind.view.WheelView
import com.dorrenor.widget.R
import com.dorrenor.widget.dialog.BottomDialog
import com.contrarywind.adapter.ArrayWheelAdapter
import com.bralevex.library.log.data.DataSource2
import com.bralevex.library.log.util.DensityUtils
import com.dorrenor.module.common.ext.onViewClick
import com.contrarywind.listener.OnItemSelectedListener
/**
 * One dialog is built per object and reused; call setSelection, if needed, before show2 so the
 * wheels open on the chosen entries.
 */
class RegionPickerDialog(builder: Builder) {

    private val builder: Builder
    private var contentView: View? = null

    private var wheelContainer: ViewGroup? = null
    private var dialog: BottomDialog? = null

    private var cancelText: String? = null
    private var submitText: String? = null
    private var textSize : Int? = null

    /**
     * Selected position on each level; changing a higher level resets the lower ones to 0 in the
     * wheel listener, and show2 puts each wheel back at these positions.
     */
    private var provinceIndex: Int = 0
    private var cityIndex: Int = 0
    private var districtIndex: Int = 0
    private var townIndex: Int = 0

    /**
     * Set by loadData or selectItems so that a later show2 keeps the lists already loaded,
     * including a setSelection choice, instead of reloading the first chain.
     */
    private var initialized = false;

    /**
     * Lists behind each level; the wheel listener replaces cities, districts and towns on every
     * turn, swapping an empty result for a single placeholder built from the parent id.
     */
    var provinces: List<PickerItem>? = null
        private set
    var cities: List<PickerItem>? = null
    var districts: List<PickerItem>? = null
    var towns: List<PickerItem>? = null


    private var itemSelectListener: OnWheelSelectListener? = null
    private var selectListener: OnSelectedFinishListener? = null
    /**
     * Read by buildView and setWheelItems; setWheelItems refuses a wheel index at or above this
     * count.
     */
    private var wheelCount = 4
    /**
     * Maps a wheel index to the list last given to it in setWheelItems, so notifySelectedFinish
     * reads names from what the wheels actually show.
     */
    private val itemsByWheel = HashMap<Int, List<PickerItem>>()

    init {
        this.builder = builder

        // initFromBuilder must run first, because buildView uses the wheelCount and button texts
        // it copies.
        initFromBuilder()
        buildView(builder.context)
        // Called by every wheel's listener after the index fields change; refills the lower wheels
        // from fresh DataSource2 queries.
        itemSelectListener = object : OnWheelSelectListener {  //选择之后对当前地址的联动改变
            override fun onSelectionChanged(
                provinceIndex: Int,
                cityIndex: Int,
                districtIndex: Int,
                townIndex: Int
            ) {
                val requestedCityIndex = cityIndex
                var cityIndex = cityIndex
                var districtIndex = districtIndex
                var provinceIndex = provinceIndex
                var townIndex = townIndex
                var provinceId: String? = null
                var cityId: String? = null
                var districtId: String? = null
                try {
                    provinceId = DataSource2.getItems(0)[provinceIndex].id
                    var mCs =
                        DataSource2.getItems(1, provinceId)
                    // An empty city list becomes one placeholder carrying the province id, so
                    // index 0 still exists for the lookups below.
                    mCs = if (mCs.isNotEmpty()) mCs else listOf(createItem(provinceId ?: ""))

                    // 检测索引变化联动
                    if (cityIndex >= mCs.size) {
                        cityIndex = 0
                    }
                    // 按传入的索引取值，越界时由下方catch处理
                    cityId = mCs[requestedCityIndex].id
                    var mAs =
                        DataSource2.getItems(2, cityId)
                    if (mAs.isEmpty()) {
                        mAs = listOf(createItem(cityId ?: ""))
                    }
                    // 检测索引变化联动
                    if (districtIndex >= mAs.size) {
                        districtIndex = 0
                    }
                    districtId = mAs[districtIndex].id
                } catch (ex: IndexOutOfBoundsException) {
                    // 发生IndexOutOfBoundsException,直接使用第一个条目
                    provinceId = DataSource2.getItems(0)[0].id
                    // Reached when an index above is out of range, e.g. city index 5 while the
                    // province has 3 cities; the first province, its first city and that city's
                    // first district are used.
                    cityId = DataSource2.getItems(1, provinceId)[0].id
                    districtId = DataSource2.getItems(2, cityId)[0].id
                    // 发生IndexOutOfBoundsException,直接设为零
                    setWheelItems(0, DataSource2.getItems(0).toMutableList(), 0)
                    cityIndex = 0
                    districtIndex = 0
                    townIndex = 0
                }
                // The lower wheels are refilled from the ids chosen above, with a placeholder item
                // when a level has no children, so each wheel keeps at least one entry for
                // setWheelItems to accept.
                val mCs = DataSource2.getItems(1, provinceId)
                setWheelItems(1, if (mCs.isNotEmpty()) mCs else listOf(createItem(provinceId ?: "11")), cityIndex)

                val mAs = DataSource2.getItems(2, cityId)
                setWheelItems(2, if (mAs.isNotEmpty()) mAs else listOf(createItem(cityId ?: "")), districtIndex)

                val mTs = DataSource2.getItems(3, districtId)
                setWheelItems(3, if (mTs.isNotEmpty()) mTs else listOf(createItem(districtId ?: "")), townIndex)
            }
        }
    }

    private fun initFromBuilder() {
        builder.wheelCount?.let { wheelCount = it }
        textSize = builder.textSize
        cancelText = builder.cancelText
        submitText = builder.submitText
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Runs once per dialog; selectItems also sets the flag, so a chosen selection is not
        // overwritten here.
        if (initialized)
            return
        // 省级数据
        try {
            log("init")
            provinces =
                DataSource2.getItems(0)
            log("mPs:" + provinces?.size)
            // 根据第一个省份的id查询地市级数据
            val pId = provinces?.get(0)?.id
            log("pId:" + pId)

            cities =
                DataSource2.getItems(1, pId)
            log("mCs:" + cities?.size)
            // 根据第一个地级市的id查询区县级数据
            val cId = cities?.get(0)?.id
            log("cId:" + cId)
            districts =
                DataSource2.getItems(2, cId)
            log("mAs:" + districts?.size)

            val aId = districts?.get(0)?.id
            log("aId:" + aId)
            towns =
                DataSource2.getItems(3, aId)
            log("mTs:" + towns?.size)
        } catch (exception: IndexOutOfBoundsException) {
            // An empty level makes get(0) throw; the lists loaded so far are kept and the flag is
            // still set below, so the load is not retried.
            exception.printStackTrace()
        }
        initialized = true
    }


    /**
     * Needs DataSource2 to be ready; otherwise it shows a toast and returns without showing the
     * dialog.
     */
    fun show2() {
        if (dialog == null) { //有时dialog还没有初始化好，再重新调用一次
            // This branch only rebuilds the view and returns, so the dialog appears on a later
            // call.
            buildView(builder.context)
            return
        }
        // 数据是否准备好
        if (!DataSource2.isReady()) {
            Toast.makeText(builder.context, "数据初始化中，请稍后", Toast.LENGTH_SHORT).show()
            return
        }
        // 加载数据
        loadData()
        log("mPs:" + provinces?.size)
        log("mCs:" + cities?.size)
        log("mAs:" + districts?.size)

        log("mTs:" + towns?.size)
        log("" + provinceIndex + cityIndex + districtIndex + townIndex)
        // Wheels are filled at the saved indices before showing; a null or empty list leaves that
        // wheel as it was.
        setWheelItems(0, provinces, provinceIndex)
        setWheelItems(1, cities, cityIndex)
        setWheelItems(2, districts, districtIndex)
        setWheelItems(3, towns, townIndex)
        dialog?.show()
    }

    /**
     * Resolves the four names to indices by matching pickerViewText level by level; a name that is
     * not found selects index 0, e.g. an unknown city picks the first city of the matched
     * province, and its districts and towns follow from that city.
     */
    private fun selectItems(province: String, city: String, district: String, town: String) {
        if (!DataSource2.isReady()) {
            Toast.makeText(builder.context, "数据初始化中，请稍后", Toast.LENGTH_SHORT).show()
            return
        }

        provinces = DataSource2.getItems(0)
        val pIndex =
            provinces?.indexOfFirst { it.pickerViewText == province }?.let { if (it < 0) 0 else it }
                ?: 0

        provinceIndex = pIndex

        val pId = provinces?.get(pIndex)?.id
        cities = DataSource2.getItems(1, pId).ifEmpty { listOf(createItem(pId ?: "")) }
        val cIndex =
            cities?.indexOfFirst { it.pickerViewText == city }?.let { if (it < 0) 0 else it } ?: 0
        cityIndex = cIndex

        val cId = cities?.get(cIndex)?.id
        districts = DataSource2.getItems(2, cId).ifEmpty { listOf(createItem(cId ?: "")) }
        val aIndex =
            districts?.indexOfFirst { it.pickerViewText == district }?.let { if (it < 0) 0 else it }
                ?: 0
        districtIndex = aIndex

        // Unlike the other levels, an empty town list is kept as is; indexOfFirst then gives -1,
        // so townIndex becomes 0.
        towns = DataSource2.getItems(3, districts?.get(aIndex)?.id)
        val tIndex =
            towns?.indexOfFirst { it.pickerViewText == town }?.let { if (it < 0) 0 else it } ?: 0
        townIndex = tIndex
        // Marks the lists as loaded so show2 shows this selection instead of calling loadData.
        initialized = true
    }

    /**
     * 通知监听器
     */
    private fun notifySelectedFinish() {
        // Names come from itemsByWheel at the current indices; on the city, district and town
        // wheels an item whose text is 暂无数据 is reported as an empty string.
        var pName: String = (itemsByWheel[0]?.get(provinceIndex)?.pickerViewText ?: "")
        var cName = (itemsByWheel[1]?.get(cityIndex)?.pickerViewText ?: "")
        if (cName == "暂无数据") {
            cName = ""
        }
        var aName = (itemsByWheel[2]?.get(districtIndex)?.pickerViewText ?: "")
        if (aName == "暂无数据") {
            aName = ""
        }
        var tName = (itemsByWheel[3]?.get(townIndex)?.pickerViewText ?: "")
        if (tName == "暂无数据") {
            tName = ""
        }
        selectListener?.onSelectedFinish(pName, cName, aName, tName)
    }

    /**
     * 创建view
     */
    private fun buildView(context: Context) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.layout_region_picker, null)
        //初始化布局
        wheelContainer = contentView?.findViewById(R.id.wheelContainer)
        // One wheel per level, added at position i so that child i of wheelContainer matches wheel
        // index i in setWheelItems.
        for (i in 0 until wheelCount) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_wheel, null)
            view?.findViewById<WheelView>(R.id.option)?.let { localListview ->
                localListview.setCyclic(false)

                // On a turn of wheel i, that level takes the new index and every lower level goes
                // back to 0, e.g. turning the city wheel to 3 gives cityIndex 3, districtIndex 0,
                // townIndex 0.
                val loopListener = OnItemSelectedListener {
                    when (i) {
                        0 -> {
                            provinceIndex = it
                            cityIndex = 0
                            districtIndex = 0
                            townIndex = 0
                        }
                        1 -> {
                            cityIndex = it
                            districtIndex = 0
                            townIndex = 0
                        }
                        2 -> {
                            districtIndex = it
                            townIndex = 0
                        }
                        3 -> {
                            townIndex = it
                        }
                    }

                    // 联动数据
                    val pId = provinces?.get(provinceIndex)?.id
                    // The child lists are re-queried from the current indices before the internal
                    // listener repaints the wheels.
                    cities =
                        DataSource2.getItems(1, pId) // 更新数据源
                    if (cities?.isEmpty() == true) {
                        cities = listOf(createItem(pId ?: ""))
                    }
                    val cId = cities?.get(cityIndex)?.id
                    districts =
                        DataSource2.getItems(2, cId) // 更新数据源
                    if (districts?.isEmpty() == true) {
                        districts = listOf(createItem(cId ?: ""))
                    }
                    val aId = districts?.get(districtIndex)?.id
                    towns =
                        DataSource2.getItems(3, aId) // 更新数据源
                    if (towns?.isEmpty() == true) {
                        towns = listOf(createItem(aId ?: ""))
                    }

                    itemSelectListener?.onSelectionChanged(provinceIndex, cityIndex, districtIndex, townIndex)
                }
                localListview.setOnItemSelectedListener(loopListener)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Equal weights share the row width; every wheel after the first gets a 5dp start
            // margin.
            layoutParams.weight = 1f
            if (i != 0) {
                layoutParams.marginStart = DensityUtils.dp2px(builder.context, 5f)
            }
            wheelContainer?.addView(view, i, layoutParams)
        }

        val cancel = contentView?.findViewById<TextView>(R.id.cancel)
        val submit = contentView?.findViewById<TextView>(R.id.submit)

        val bottomDialog = BottomDialog(context)
        dialog = bottomDialog
        bottomDialog.setCustomView(contentView ?: TextView(context))

        val textSize = textSize
        if (textSize != null) {
            dialog?.setBackgroundRes(textSize)
        }
        cancel?.text = cancelText
        cancel?.onViewClick {
            dialog?.dismiss()
        }
        submit?.text = submitText
        // Submit reports the names before dismissing, while cancel only dismisses.
        submit?.onViewClick {
            notifySelectedFinish()
            dialog?.dismiss()
        }
    }

    /**
     * @param index 目标wheel的索引
     * @param items 条目
     */
    fun setWheelItems(index: Int, items: List<PickerItem>?, defaultItemIndex: Int) {
        // 条目为空时忽略
        if (items.isNullOrEmpty()) {
            return
        }
        // 索引合法性判断
        if (index < 0 || index >= wheelCount) {
            log("index 范围不正确，请检查")
            return
        }
        // The root view of each inflated item_wheel is cast to WheelView; if it is not one,
        // nothing is set and itemsByWheel keeps its old list.
        val loopName = wheelContainer?.getChildAt(index) as? WheelView
        loopName ?: run {
            log("无法获取对应ListView，返回")
            return
        }
        // Recorded before the adapter is set so notifySelectedFinish can turn this wheel's index
        // back into a name.
        itemsByWheel[index] = items
        loopName.adapter = ArrayWheelAdapter(items)
        loopName.currentItem = defaultItemIndex
    }

    private fun log(msg: String) {
        System.err.println(msg)
    }

    /**
     * @param province 省
     * @param city 市
     * @param district 区
     * @param town 镇
     */
    fun setSelection(province: String, city: String, district: String, town: String) {
        // Calls selectItems only when the province, city and district names are non-empty;
        // otherwise the call is logged and ignored.
        if (!TextUtils.isEmpty(province)
            && !TextUtils.isEmpty(city)
            && !TextUtils.isEmpty(district)
            && !TextUtils.isEmpty(district)
        ) {
            selectItems(province, city, district, town)
        } else {
            log("初始选择条目为空，忽略")
        }
    }

    fun setOnSelectedFinishListener(selectListener: OnSelectedFinishListener?) {
        this.selectListener = selectListener
    }

    /**
     * Setters chain and return the builder; a setting left null keeps the dialog's default, e.g.
     * wheelCount stays 4.
     */
    class Builder(val context: Context) {
        var cancelText: String? = null
            private set
        var submitText: String? = null
            private set
        var textSize: Int? = null
            private set
        var wheelCount: Int? = null
            private set

        fun setTexts(cancel: String, submit: String): Builder {
            cancelText = cancel
            submitText = submit
            return this
        }

        fun setTextSize(size: Int): Builder {
            textSize = size
            return this
        }

        fun setWheelCount(count: Int): Builder {
            wheelCount = count
            return this
        }

        fun build() = RegionPickerDialog(this)
    }

    companion object {
    }

    /**
     * Builds the placeholder entry used when a level has no children; it carries the parent id,
     * which the next level's lookup then receives.
     */
    private fun createItem(id: String): PickerItem {
        return EmptyPickerItem(id)
    }

    /**
     * Receives the display texts of the four selected entries when submit is pressed.
     */
    interface OnSelectedFinishListener {
        fun onSelectedFinish(province: String, city: String, district: String, town: String)
    }

    /**
     * Called with the four indices after a wheel turn; the dialog sets its own implementation in
     * init.
     */
    interface OnWheelSelectListener {
        fun onSelectionChanged(
            provinceIndex: Int,
            cityIndex: Int,
            districtIndex: Int,
            townIndex: Int
        )
    }
}
