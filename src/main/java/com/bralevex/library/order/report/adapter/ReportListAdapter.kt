/*
 * Binds report list entries to RecyclerView rows through BaseQuickAdapter. Each row view is built
 * in code from the stored context rather than inflated. convert then passes the entry to that
 * view's initData.
 */
package com.bralevex.library.order.report.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.order.report.entity.ReportListItemBean
import com.bralevex.library.order.report.view.ReportListItemView

class ReportListAdapter(private val context: Context, list: List<ReportListItemBean>?) : BaseQuickAdapter<ReportListItemBean, BaseViewHolder>(list) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(ReportListItemView(context))
    }

    override fun convert(helper: BaseViewHolder, item: ReportListItemBean) {
        // The cast relies on onCreateDefViewHolder having built a ReportListItemView for this
        // holder.
        var reportListItemView = helper.itemView as ReportListItemView
        reportListItemView.initData(item)
    }
}
