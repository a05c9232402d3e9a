/*
 * A form row with a label, a description and a required marker above a picture or video picker,
 * plus an optional divider. The init block reads XML attributes and sets the texts, marker and
 * divider. The picker recycler is only initialised when a status call shows the row. From then on
 * its upload callback posts a CovidReportEvent on the default EventBus for each outcome. Successes
 * go to the single listener, and failed or deleted entries have their file removed. Results are
 * read back as a list of strings, and getSingleResult also checks that the row is showing.
 */
package com.bralevex.library.covid.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileUtils
import com.bralevex.library.baselibrary.viewgroup.gallerycamera.GalleryCameraManager
import com.bralevex.library.covid.R
import com.bralevex.library.covid.event.CovidReportEvent
import com.dorrenor.module.common.utils.ToastUtils
import kotlinx.android.synthetic.main.covid_report_camera_item.view.*
import org.greenrobot.eventbus.EventBus

class CovidReportCameraItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    private val mContext: Context = context

    /**
     * The required flag. It sets the marker and, together with visibility, decides isVisible().
     */
    private var must = true
    private var editEnable = true
    /**
     * The most images the recycler may hold, passed to it in initRecycler. It defaults to 1 when
     * the attribute is absent.
     */
    private var imageNumLimit = 1
    private var dividerColor = Color.parseColor("#D7DDE7")
    private var name: String? = null
    private var desc: String? = null
    /**
     * This value is read only from XML and passed unchanged to the recycler's init.
     */
    private var typeValue: String? = null
    /**
     * A pixel value from getDimension. The divider truncates it to an int when it sets its
     * margins.
     */
    private var dividerMarginLeftRight = 0f
    private var dividerShow = false

    init {
        // Inflating must come first, because the synthetic view references used below only exist
        // after this call.
        inflate(mContext, R.layout.covid_report_camera_item, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        attrs?.let {
            val attributes = mContext.obtainStyledAttributes(it, R.styleable.CovidReportItemView)
            must = attributes.getBoolean(R.styleable.CovidReportItemView_must, must)
            name = attributes.getString(R.styleable.CovidReportItemView_name)
            desc = attributes.getString(R.styleable.CovidReportItemView_desc)
            editEnable = attributes.getBoolean(R.styleable.CovidReportItemView_editEnable, editEnable)
            typeValue = attributes.getString(R.styleable.CovidReportItemView_typeValue)
            imageNumLimit = attributes.getInt(R.styleable.CovidReportItemView_imageNumLimit, imageNumLimit)
            dividerColor = attributes.getColor(R.styleable.CovidReportItemView_divider_color, dividerColor)
            dividerMarginLeftRight = attributes.getDimension(R.styleable.CovidReportItemView_divider_margin_left_right, dividerMarginLeftRight)
            dividerShow = attributes.getBoolean(R.styleable.CovidReportItemView_divider_show, dividerShow)
            attributes.recycle()
        }
        // Only the marker and texts are applied here. The edit flag, image limit and typeValue
        // wait until initRecycler runs.
        initData(must, name, desc)
        if (dividerShow) {
            covidReportCameraItemDivider.visibility = VISIBLE
            covidReportCameraItemDivider.initData(dividerColor, dividerMarginLeftRight)
        } else {
            covidReportCameraItemDivider.visibility = GONE
        }
    }

    /**
     * This runs every time a status shows the row, so the recycler's init is called again and its
     * callback replaced each time. objectKey defaults to report_pic.
     */
    private fun initRecycler(objectKey: String = "report_pic") {
        covidReportCameraItemRecycler.init(objectKey, typeValue, editEnable, imageNumLimit)
        covidReportCameraItemRecycler.setCallback { code, msg, typeValue ->
            when (code) {
                GalleryCameraManager.RESULT_STARTED -> {
                    // The upload has only started, so the user sees a toast and no event or
                    // listener call happens yet.
                    ToastUtils.showToast(mContext, "正在上传")
                }
                GalleryCameraManager.RESULT_SUCCESS -> {
                    // The event is posted before the listener gets msg and typeValue, so EventBus
                    // subscribers are told first.
                    EventBus.getDefault().post(CovidReportEvent())
                    listener?.invoke(msg, typeValue)
                }
                GalleryCameraManager.RESULT_ERROR,
                GalleryCameraManager.RESULT_FAILURE,
                GalleryCameraManager.RESULT_DEL -> {
                    // For errors, failures and deletions, msg is treated as a local file path.
                    // That file is removed through delPic after the event is posted.
                    EventBus.getDefault().post(CovidReportEvent())
                    this.delPic(msg)
                }
            }
        }
    }

    fun resetImgAdapter(typeValue: Int) {
        covidReportCameraItemRecycler.resetImgAdapter(typeValue)
    }
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setListener(listener: (picUrl: String, typeValue: Int) -> Unit) {
        this.listener = listener
    }

    private var listener: ((picUrl: String, typeValue: Int) -> Unit)? = null
    fun updateImgAdapter(filePath: String, typeValue: Int) {
        covidReportCameraItemRecycler.updateImgAdapter(filePath, typeValue)
    }

    /**
     * Null or empty URLs are ignored. Any other URL is added to the picker with typeValue 0.
     */
    fun setImage(picUrl: String?) {
        picUrl?.let {
            if (it.isEmpty()) {
                return
            }
            covidReportCameraItemRecycler.updateImgAdapter(it, 0)
        }
    }

    fun setVideo(videoUrl: String?) {
        videoUrl?.let {
            if (it.isEmpty()) {
                return
            }
            covidReportCameraItemRecycler.updateVideoAdapter(it, 0)
        }
    }

    /**
     * Exceptions from the delete are printed and not rethrown, so a missing file does not break
     * the callback.
     */
    fun delPic(filePath: String) {
        try {
            FileUtils.delete(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getResult(): List<String> {
        return covidReportCameraItemRecycler.getResult()
    }

    /**
     * Returns null when the row is not VISIBLE (INVISIBLE counts as well) or when nothing is
     * selected. Otherwise it returns only the first entry.
     */
    fun getSingleResult(): String? {
        if (visibility != View.VISIBLE) {
            return null
        }
        val result = getResult()
        return if (result.isEmpty()) null else result[0]
    }

    fun initData(must: Boolean, name: String?, desc: String?) {
        setMust(must)
        covidReportCameraItemName.text = name
        covidReportCameraItemDesc.text = desc
    }

    /**
     * The marker uses INVISIBLE rather than GONE, so it keeps its space when the row is optional.
     */
    fun setMust(must: Boolean) {
        this.must = must
        if (must) {
            covidReportCameraItemMust.visibility = View.VISIBLE
        } else {
            covidReportCameraItemMust.visibility = View.INVISIBLE
        }
    }

    // Only status 1 marks the item as required
    fun setStatus(status: Int?, objectKey: String = "report_pic") {
        // Null, 0 and any value other than 1 clear the required flag. For example, 0 gives an
        // optional but shown row, while 2 gives an optional and hidden row.
        if (status != 1) {
            must = false
            covidReportCameraItemMust.visibility = View.INVISIBLE
        } else {
            must = true
            covidReportCameraItemMust.visibility = View.VISIBLE
        }
        setStatusDetail(status, objectKey)
    }

    /**
     * True only for a required row that is VISIBLE, so optional or hidden rows never report true.
     */
    fun isVisible(): Boolean {
        return must && visibility == View.VISIBLE
    }

    // Status 0 or 1 shows the item, any other value hides it
    fun setStatusDetail(status: Int?, objectKey: String = "report_pic") {
        // Showing the row also initialises the recycler, so uploads only work after a status of 0
        // or 1.
        if (status == 1 || status == 0) {
            visibility = View.VISIBLE
            initRecycler(objectKey)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The Boolean is inverted: true hides the row, and false shows it and initialises the
     * recycler.
     */
    fun setStatusDetail(status: Boolean, objectKey: String = "report_pic") {
        if (status) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            initRecycler(objectKey)
        }
    }


}
