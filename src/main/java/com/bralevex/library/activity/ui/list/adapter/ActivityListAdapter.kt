/*
 * Shows activity item beans in a RecyclerView, giving every row an ActivityItemView built in code;
 * the view reads each bean, so the adapter's inCard flag is copied onto it before binding.
 */
package com.bralevex.library.activity.ui.list.adapter

import android.content.Context
import android.view.ViewGroup
import com.bralevex.library.activity.view.item.ActivityItemView
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 活动列表适配器
 */
class ActivityListAdapter(
    private val context: Context,
    private val inCard: Boolean,
    list: MutableList<ActivityItemBean>?
) : BaseQuickAdapter<ActivityItemBean, BaseViewHolder>(list) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(ActivityItemView(context))
    }

    override fun convert(helper: BaseViewHolder, item: ActivityItemBean) {
        val itemView = helper.itemView as ActivityItemView
        // This mutates the bean itself, so a bean shown by more than one adapter keeps the flag
        // set by the last one to bind it.
        item.inCard = inCard
        itemView.initData(item)
    }

}
