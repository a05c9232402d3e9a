package com.bralevex.library.baselibrary.base.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseAdapter<T,K : BaseViewHolder> (layoutResId:Int) : BaseQuickAdapter<T,K>(layoutResId){

    // Hides the load-more end view when all items fit on screen
    override fun loadMoreEnd() {
       // Posted so the layout manager has laid out the current items before visibility is
       // measured.
       getRecyclerView()?.post {
           loadMoreEnd(!isRvFullScreen(getRecyclerView(),itemCount))
       }

    }

    companion object{
        // True when the list has more items than are completely visible
        fun isRvFullScreen(recyclerView: RecyclerView?,itemCount:Int):Boolean{
            // Any other layout manager counts as full screen. Example: 10 items with last
            // completely visible at 9 gives false.
            return if(recyclerView?.layoutManager is LinearLayoutManager){
                (itemCount - 1) > (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            }else{
               true
            }
        }
    }
}
