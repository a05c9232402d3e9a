/*
 * Binds tool entries into item_homepage_tools rows: the title text when one is present, and the
 * icon loaded as a circle through GlideLoader.
 */
package com.dorrenor.module.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dorrenor.module.basecommon.response.driver.QueryToolsResponse
import com.dorrenor.module.business.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralevex.library.log.image.GlideLoader

class ToolsAdapter : BaseQuickAdapter<QueryToolsResponse, BaseViewHolder>(R.layout.item_homepage_tools) {
    override fun convert(helper: BaseViewHolder, data: QueryToolsResponse) {
        helper.itemView.run {
            // A null title leaves whatever text the recycled row already shows.
            data.title?.let {
                findViewById<TextView>(R.id.tv_title)?.text = it
            }
            findViewById<ImageView>(R.id.iv_icon)?.let { GlideLoader.loadCircle(it, data.icon, null) }
        }
    }
}
