/*
 * Binds a mixed list of system and event messages into one shared row layout. Each row's fields
 * are chosen by its view type, which the multi-item base adapter takes from the item. Every row's
 * close button reports its item through listener. System rows show title, content and date, hide
 * the banner and sticky marker, and then pass their content to formatDetailText. Event rows show
 * summary and date, a sticky marker only when flagged, and a center-cropped cover banner only when
 * a cover is given.
 */
package com.dorrenor.module.business.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.basecommon.response.driver.CommonMessage
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import com.dorrenor.module.business.R
import com.dorrenor.widget.view.TrapeziumView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.log.image.GlideLoader
import com.bralevex.library.log.format.formatChatTime
import com.dorrenor.module.common.ext.onClick
import androidx.core.content.ContextCompat

class CommonMessageAdapter(data: MutableList<CommonMessage>) :
    BaseMultiItemQuickAdapter<CommonMessage, BaseViewHolder>(data) {

    init {
        // 0: system message, 1: event message; both use the same layout
        addItemType(0, R.layout.item_order_news)
        // Both types use the same layout, so each branch in convert sets the visibility of the
        // banner and sticky marker itself, because rows are recycled across types.
        addItemType(1, R.layout.item_order_news)
    }

    /**
     * Receives close-button taps; while it is null, taps do nothing.
     */
    var listener: OnCloseListener? = null

    interface OnCloseListener {
        fun onCloseClick(msg: CommonMessage)
    }

    override fun convert(helper: BaseViewHolder, data: CommonMessage) {
        helper.itemView.let {
            // This is wired before the type check, so the close button reports the item even when
            // a branch returns early.
            it.findViewById<ImageView>(R.id.iv_close)?.onClick{
                listener?.onCloseClick(data)
            }
            when (helper.itemViewType) {
                0 -> {
                    if (data !is SystemMessage){
                        return@let
                    }
                    it.findViewById<TextView>(R.id.tv_title)?.text = data.msgTitle
                    it.findViewById<TextView>(R.id.tv_content)?.text = data.msgContent
                    it.findViewById<TextView>(R.id.tv_date)?.text = data.msgDate?.let { formatChatTime(it) }
                    it.findViewById<ImageView>(R.id.iv_banner)?.visibility = View.GONE
                    it.findViewById<TrapeziumView>(R.id.iv_sticky_top)?.visibility =
                        View.GONE
                    // This runs after the plain text is set. Content without the marker keeps that
                    // plain text, while content with the marker is replaced by the coloured
                    // version.
                    formatDetailText(it.findViewById<TextView>(R.id.tv_content)!!, data.msgContent)
                }

                1 -> {
                    if (data !is EventMessage) {
                        return@let
                    }
                    it.findViewById<TextView>(R.id.tv_title)?.text = data.title
                    it.findViewById<TextView>(R.id.tv_content)?.text = data.summary
                    it.findViewById<TextView>(R.id.tv_date)?.text = data.sendTime?.let { formatChatTime(it) }
                    // isTop is nullable, and only an explicit true shows the marker. Both branches
                    // set visibility because a recycled row may still hold the other state.
                    if (data.isTop == true) {
                        it.findViewById<TrapeziumView>(R.id.iv_sticky_top)?.visibility =
                            View.VISIBLE
                    } else {
                        it.findViewById<TrapeziumView>(R.id.iv_sticky_top)?.visibility =
                            View.GONE
                    }
                    val ivBanner = it.findViewById<ImageView>(R.id.iv_banner)
                    // A null or empty cover hides the banner, so a recycled row doesn't keep
                    // showing an earlier image.
                    if (!data.coverPicture.isNullOrEmpty()) {
                        ivBanner?.visibility = View.VISIBLE
                        GlideLoader.loadCenterCrop(it.findViewById<ImageView>(R.id.iv_banner)!!, data.coverPicture)
                    } else {
                        ivBanner?.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object DetailTextFormatter {
        /**
         * Recolours only the first occurrence of the newline-plus-marker text: the part before it
         * is text_black, the newline and marker use gradientColorEnd, and the rest is text_black
         * again. For "AB", a newline, the 6-character marker and "CD", endIndex is 2 and
         * startIndex is 2 + 6 + 1 = 9, giving the spans "AB", indexes 2..8 and "CD". Null content,
         * or content without the marker, leaves the view's text unchanged.
         */
        fun formatDetailText(textView: TextView, content: String?) {
            content?.let {
                if (it.contains("\n点击查看详情")) {
                    val endIndex = it.indexOf("\n点击查看详情")
                    val startIndex = endIndex + "点击查看详情".length + 1
                    val spanUtils = SpanUtils()
                    spanUtils.append(it.substring(0, endIndex))
                        .setForegroundColor(ContextCompat.getColor(textView.context, R.color.text_black))
                        .append(it.substring(endIndex, startIndex))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                textView.context,
                                R.color.gradientColorEnd
                            )
                        )
                        .append(it.substring(startIndex, it.length))
                        .setForegroundColor(ContextCompat.getColor(textView.context, R.color.text_black))
                    textView.text = spanUtils.create()
                }
            }
        }
    }
}
