/*
 * Shows one order in a list row, filling date, time, category tag, status badge and addresses from
 * an OrderItemBean. bind is the entry point and calls the private setters for tag and status.
 * Every lookup goes through findCachedView, which keeps a map from view id to view so each
 * findViewById runs once per instance.
 */
package com.dorrenor.ordermodule.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.dorrenor.ordermodule.R
import com.dorrenor.widget.tag.TagView
import com.bralevex.library.log.util.DensityUtils
import com.bralevex.library.log.util.CommonUtils
import java.util.HashMap

class OrderItemView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    init {
        inflate(mContext, R.layout.order_item_view, this)
    }

    /**
     * A null or empty category hides the tag, so it takes no room in the layout.
     */
    private fun setOrderTag(tag: String?) {
        if (tag.isNullOrEmpty()) {
            (findCachedView(R.id.orderTag) as TagView).visibility = View.GONE
        } else {
            (findCachedView(R.id.orderTag) as TagView).apply {
                visibility = View.VISIBLE
                setTagText(tag)
            }
        }
    }

    /**
     * Status 6 or 7 shows the finished label with the finish icon, 5 and 9 show their own labels
     * with the await icon, and any other value or null hides the badge.
     */
    private fun setOrderStatus(status: Int?) {
        val textView = (findCachedView(R.id.orderStatus) as TagView).getTextView()
        // 6 7 是已完成
        if ((status != null && status == 6)
                || (status != null && status == 7)) {
            (findCachedView(R.id.orderStatus) as TagView).apply {
                visibility = View.VISIBLE
                setTagText("已完成")
            }
            applyStatusIcon(textView, resources.getDrawable(R.drawable.order_status_finish))
        } else if (status != null && status == 5) {
            (findCachedView(R.id.orderStatus) as TagView).apply {
                visibility = View.VISIBLE
                setTagText("待支付")
            }
            applyStatusIcon(textView, resources.getDrawable(R.drawable.order_status_await))
        } else if (status != null && status == 9) {
            (findCachedView(R.id.orderStatus) as TagView).apply {
                visibility = View.VISIBLE
                setTagText("已取消")
            }
            applyStatusIcon(textView, resources.getDrawable(R.drawable.order_status_await))
        } else {
            (findCachedView(R.id.orderStatus) as TagView).visibility = View.GONE
        }
    }

    /**
     * The same 4dp value sets both the gap to the text and the square icon size, for example 8px
     * by 8px at density 2. Bounds are needed because setCompoundDrawables does not size the
     * drawable.
     */
    private fun applyStatusIcon(tv: TextView, icon: Drawable) {
        val space = DensityUtils.dpToPx(mContext, 4f)
        tv.compoundDrawablePadding = space
        icon.setBounds(0, 0, space, space)
        tv.setCompoundDrawables(icon, null, null, null)
    }

    /**
     * A null bean leaves every view as it was.
     */
    fun bind(bean: OrderItemBean?) {
        if (bean == null) return

        // Without publishOrderTime the date and time labels keep their previous text. Otherwise
        // one timestamp feeds both formatters.
        if (bean.publishOrderTime != null) {
            val timestamp: Long = bean.publishOrderTime!!.toLong()
            (findCachedView(R.id.orderDate) as TextView).text =
                    CommonUtils.formatDayLabel(timestamp)
            (findCachedView(R.id.orderTime) as TextView).text =
                    CommonUtils.formatTime(timestamp)
        }

        setOrderTag(bean.category)

        setOrderStatus(bean.orderStatus)

        (findCachedView(R.id.orderAddressStart) as TextView).text =
                bean.startAddr

        // Statuses 5, 6 and 7 show tripEndAddr; every other status, including null, shows endAddr.
        if ((bean.orderStatus != null && bean.orderStatus == 6)
                || (bean.orderStatus != null && bean.orderStatus == 5)
                || (bean.orderStatus != null && bean.orderStatus == 7)) {
            (findCachedView(R.id.orderAddressEnd) as TextView).text =
                    bean.tripEndAddr
        } else {
            (findCachedView(R.id.orderAddressEnd) as TextView).text =
                    bean.endAddr
        }
    }


    private var viewCache: HashMap<Int, View>? = null
    /**
     * Throws if the id is not in the inflated layout, because of the non-null assertion on
     * findViewById.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)!!
            viewCache!![id] = view
        }
        return view
    }

}
