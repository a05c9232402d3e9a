/*
 * Shows tool entries in a three-column grid. initLayout must run first because it sets the layout
 * manager and creates the adapter; until then the adapter is null and addTools does nothing.
 * Clicking an entry navigates using its appCode and skipId.
 */
package com.dorrenor.module.business.ui.activity.main.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenor.module.basecommon.response.driver.QueryToolsResponse
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.adapter.ToolsAdapter
import com.bralevex.library.log.eventmsg.SystemMessageFragment

/**
 * @Desc 功能模块
 */
class MainToolsView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    init {
        View.inflate(mContext, R.layout.activity_main_tools, this)
    }

    /**
     * Stays null until initLayout creates it.
     */
    private var adapter: ToolsAdapter? = null

    private fun initRecyclerViewAdapter(activity: Activity) {
        adapter = ToolsAdapter()
        adapter?.run {
            setOnItemClickListener { itemAdapter, _, position ->
                val item: Any? = itemAdapter.getItem(position)
                if (item is QueryToolsResponse) {
                    SystemMessageFragment.navigate(item.appCode, item.skipId)
                }
            }

        }
        findViewById<RecyclerView>(R.id.rv_tools)?.adapter = adapter
    }

    fun addTools(response: MutableList<QueryToolsResponse>) {
        // Empty lists are skipped. Data is appended rather than replaced, so repeated calls add to
        // the entries already shown.
        if (response.isNotEmpty()) {
            adapter?.addData(response)
        }
    }

    fun initLayout(activity: Activity) {
        // The span count of 3 fixes the number of columns.
        findViewById<RecyclerView>(R.id.rv_tools)?.layoutManager = GridLayoutManager(activity, 3)
        initRecyclerViewAdapter(activity)
    }

}
