package com.bralevex.library.baselibrary.base.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bralevex.library.log.adapter.MultiItemQuickAdapter
import com.bralevex.library.log.adapter.QuickViewHolder

abstract  class BaseMultiItemAdapter <T:MultiItemEntity, K:QuickViewHolder>(data: List<T>) : MultiItemQuickAdapter<T,K>(data){


    override fun loadMoreEnd() {
        // Same rule as BaseAdapter: the end view shows only when the list overflows the screen.
        getRecyclerView()?.post {
            loadMoreEnd(!BaseAdapter.isRvFullScreen(getRecyclerView(),itemCount))
        }
    }
}
