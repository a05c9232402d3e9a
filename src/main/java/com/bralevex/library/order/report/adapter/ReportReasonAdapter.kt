/*
 * Adapts report reason entries for a RecyclerView. Every row view is constructed from the given
 * context, whatever the parent or viewType. Each bound entry is forwarded to the view's initData.
 */
package com.bralevex.library.order.report.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.order.report.entity.ReportReasonItemBean
import com.bralevex.library.order.report.view.ReportReasonItemView

class ReportReasonAdapter(private val context: Context, list: List<ReportReasonItemBean>?) : BaseQuickAdapter<ReportReasonItemBean, BaseViewHolder>(list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(ReportReasonItemView(context))
    }

    override fun convert(helper: BaseViewHolder, item: ReportReasonItemBean) {
        // Holds only because onCreateDefViewHolder creates ReportReasonItemView rows; inflating
        // another view there would throw here.
        val itemView = helper.itemView as ReportReasonItemView
        itemView.initData(item)
    }
}
