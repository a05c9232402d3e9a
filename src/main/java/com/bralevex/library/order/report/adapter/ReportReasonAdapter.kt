package com.bralevex.library.order.report.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import com.chad.library.adapter.base.BaseViewHolder as QuickViewHolder
import com.bralevex.library.order.report.entity.ReportReasonItemBean
import com.bralevex.library.order.report.view.ReportReasonItemView

class ReportReasonAdapter(private val context: Context, list: List<ReportReasonItemBean>?) : QuickAdapter<ReportReasonItemBean, QuickViewHolder>(list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Rows are ReportReasonItemView instances built in code, so the parent and the view type
        // are not used here.
        return createBaseViewHolder(ReportReasonItemView(context))
    }

    override fun convert(helper: QuickViewHolder, item: ReportReasonItemBean) {
        // This cast relies on onCreateDefViewHolder creating only ReportReasonItemView; any other
        // holder view would throw ClassCastException.
        val itemView = helper.itemView as ReportReasonItemView
        itemView.initData(item)
    }
}
