/*
 * Binds event messages into item_event_msg rows with title, summary, formatted send time, a sticky
 * marker shown only when isTop is true, and a center-cropped cover banner when a cover is present.
 * The close button is always hidden.
 */
package com.dorrenor.module.business.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.business.R
import com.dorrenor.widget.view.TrapeziumView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.log.image.GlideLoader
import com.bralevex.library.log.format.formatChatTime

class EventMessageAdapter:BaseQuickAdapter<EventMessage,BaseViewHolder>(R.layout.item_event_msg) {
    override fun convert(helper: BaseViewHolder, data: EventMessage) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tv_title)?.text = data.title
            findViewById<TextView>(R.id.tv_content)?.text = data.summary
            // Both branches set visibility because a recycled row may still hold the other state.
            if (data.isTop == true) {
                findViewById<TrapeziumView>(R.id.iv_sticky_top)?.visibility = View.VISIBLE
            } else {
                findViewById<TrapeziumView>(R.id.iv_sticky_top)?.visibility = View.GONE
            }
            // The date text is written only when sendTime is non-null.
            data.sendTime?.let {
                findViewById<TextView>(R.id.tv_date)?.text = formatChatTime(it)
            }
            findViewById<ImageView>(R.id.iv_close)?.visibility = View.GONE
            // Non-null assertion: the layout must contain iv_banner, or binding throws.
            val ivBanner = findViewById<ImageView>(R.id.iv_banner)!!
            if (!data.coverPicture.isNullOrEmpty()) {
                ivBanner.visibility = View.VISIBLE
                GlideLoader.loadCenterCrop(ivBanner, data.coverPicture)
            } else {
                ivBanner.visibility = View.GONE
            }
        }
    }
}
