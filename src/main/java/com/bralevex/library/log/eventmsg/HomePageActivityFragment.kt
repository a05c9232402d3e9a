/*
 * Shows a vertical list of activity items with an empty-state view, and opens a detail route when
 * an item is tapped. onCreateView only inflates the layout; the adapter and presenter are built in
 * onFirstUserVisible. Afterwards, onResume and onPause toggle userVisibleHint, and the overridden
 * setUserVisibleHint reloads through the presenter only when page 1 is selected. Results reach the
 * list through setActivityList or setEmptyView.
 */
package com.bralevex.library.log.eventmsg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrenor.module.basecommon.base.BaseKoinFragment
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.adapter.PageSelectListener
import com.bralevex.library.activity.ui.list.adapter.ActivityListAdapter
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import shared.core.framework.ui.decoration.ListDividerDecoration
import com.bralevex.library.log.main.ActivityListPresenter
import kotlinx.android.synthetic.main.fragment_homepage_activity.*

class HomePageActivityFragment : BaseKoinFragment(), PageSelectListener {
    // Assigned in initAdapter, so setActivityList and setEmptyView need initView to have run
    // first, or the lateinit access throws.
    private lateinit var mAdapter: ActivityListAdapter
    // Stays null until initPresenter, so refreshData does nothing before onFirstUserVisible.
    private var presenter: ActivityListPresenter? = null
    // Starts at 0, so setUserVisibleHint reloads nothing until onPageSelected(1) has been
    // received.
    private var position: Int = 0

    private fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = ActivityListAdapter(
            context!!,
            true,
            null
        )
        mAdapter.openLoadAnimation(1)
        // The empty view keeps its own tv_empty, and setEmptyView later rewrites that text in
        // place.
        val emptyView: View? = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        val ivEmpty = emptyView?.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty?.setImageResource(R.drawable.iv_empty_msg)
        // This is the default text, and setEmptyView restores the same string when it gets a null
        // or empty tip.
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无最新活动"
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener(ActivityItemClickListener)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(ListDividerDecoration())
        recyclerView?.adapter = mAdapter
    }

    private fun initPresenter() {
        presenter = ActivityListPresenter(this, getSkioApi())
    }

    fun setActivityList(activityList: List<ActivityItemBean>?) {
        // Replaces the whole list; with null or an empty list the adapter shows the empty view.
        mAdapter.setNewData(activityList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_homepage_activity, null)
    }

    override fun onFirstUserVisible() {
        initView()
        initPresenter()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming flip userVisibleHint, so every resume passes through the
        // setUserVisibleHint override below.
        userVisibleHint = false
    }

    override fun onResume() {
        super.onResume()
        userVisibleHint = true
    }

    fun setEmptyView(emptyTip: String?) {
        // Clears the rows first so the empty view is what shows. For example, setEmptyView("") or
        // setEmptyView(null) shows the default text, and any other string shows as given.
        mAdapter.setNewData(null)
        val textView = mAdapter.getEmptyView()?.findViewById<TextView>(R.id.tv_empty)
        textView?.text =
            (if (!emptyTip.isNullOrEmpty()) {
                emptyTip
            } else {
                "暂无最新活动"
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reload only when shown while page 1 is the selected page
        if (isVisibleToUser) {
            // For example, after onPageSelected(1), an onResume sets the hint to true and runs
            // refreshData; with position 0 nothing loads.
            if (position == 1) {
                refreshData()
            }
        }
    }

    fun refreshData() {
        presenter?.loadActivityList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal object ActivityItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The tapped row is read straight from adapter.data and sent to the detail route as a
            // Parcelable under "EXTRA_DATA".
            val item = adapter.data[position] as ActivityItemBean
            ARouter
                .getInstance()
                .build("/activity/detail")
                .withParcelable("EXTRA_DATA", item)
                .navigation()
        }
    }
}
