/*
 * Gives multi-type lists the same load-more ending as BaseAdapter. It posts the end call and
 * reuses BaseAdapter.isRvFullScreen.
 */
package com.bralevex.library.baselibrary.base.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract  class BaseMultiItemAdapter <T:MultiItemEntity, K:BaseViewHolder>(data: List<T>) : BaseMultiItemQuickAdapter<T,K>(data){


    override fun loadMoreEnd() {
        getRecyclerView()?.post {
            loadMoreEnd(!BaseAdapter.isRvFullScreen(getRecyclerView(),itemCount))
        }
    }
}
