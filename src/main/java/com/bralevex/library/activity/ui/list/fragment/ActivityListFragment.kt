/*
 * Shows one paged list of activities for a date passed in its arguments, setting itself up and
 * loading only the first time the user sees it. The fragment owns the adapter and swipe-refresh
 * view and forwards pull-to-refresh and scroll-to-end events to ActivityListPresenter. The
 * presenter answers through the ActivityListContract.View callbacks, which reset the refresh state
 * and then replace, append to or end the list. Refresh and load-more lock each other out: starting
 * one disables the other, and setRefreshStatus(false) re-enables both.
 */
package com.bralevex.library.activity.ui.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.list.adapter.ActivityListAdapter
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.bralevex.library.baselibrary.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_list_fragment.*

class ActivityListFragment : BaseFragment(), ActivityListContract.View {

    private var mPresenter: ActivityListPresenter? = null
    // Empty means no startTime is sent; set from EXTRA_DATE in initPresenter.
    private var date: String = ""

    private val mAdapter: ActivityListAdapter by lazy {
        ActivityListAdapter(mContext, false, null)
    }

    private fun initListener() {
        listRefresh.setOnRefreshListener {
            // Stops a load-more request from starting while page one is reloading.
            mAdapter.setEnableLoadMore(false)
            mPresenter?.startRequest(true, date)
        }
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mAdapter.setOnLoadMoreListener({
            listRefresh?.isEnabled = false
            mPresenter?.startRequest(false, date)
        }, listRecyclerView)

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ActivityItemBean
            ARouter.getInstance().build("/activity/detail")
                .withParcelable("EXTRA_DATA", bean)
                .navigation()
        }
    }

    private fun initPresenter() {
        // Throws if the fragment was created without arguments; the presenter gets EXTRA_INDEX
        // plus one, so index 0 becomes 1.
        arguments!!.run {
            val index = getInt(EXTRA_INDEX)
            date = getString(EXTRA_DATE) ?: ""
            mPresenter = ActivityListPresenter(this@ActivityListFragment, index + 1)
        }
    }

    private fun initRecyclerView() {
        val emptyView: View =
            LayoutInflater.from(mContext).inflate(R.layout.empty_view, null)
        mAdapter.emptyView = emptyView
        emptyView.findViewById<TextView>(R.id.emptyText)?.run {
            this.text = resources.getString(R.string.empty_reward)
        }
        listRecyclerView.layoutManager = LinearLayoutManager(mContext)
        listRecyclerView.adapter = mAdapter
    }

    private fun setEmptyView(msg: String?) {
        // Clearing the data is what lets the adapter show its empty view; a null or empty message
        // falls back to the default empty text.
        mAdapter.setNewData(null)

        mAdapter.emptyView?.findViewById<TextView>(R.id.emptyText)?.run {
            this.text = if (msg.isNullOrEmpty()) {
                resources.getString(R.string.empty_reward)
            } else {
                msg
            }
        }
    }

    private fun setRefreshStatus(status: Boolean) {
        when (status) {
            true -> {
                listRefresh.isRefreshing = true
            }
            false -> {
                listRefresh.isEnabled = true
                mAdapter.setEnableLoadMore(true)
                // Hides the spinner after 500 ms; the safe call covers the view being gone by
                // then.
                listRefresh.postDelayed({
                    listRefresh?.isRefreshing = false
                }, 500)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_list_fragment, container, false)
    }

    override fun onFirstUserVisible() {
        // The presenter comes first so date is set before the first request, and the list is set
        // up before initListener hooks load-more onto listRecyclerView.
        initPresenter()
        initRecyclerView()
        initListener()
        setRefreshStatus(true)
        mPresenter?.startRequest(true, date)
    }

    override fun queryActivityListEmpty(isRefresh: Boolean) {
        setRefreshStatus(false)
        if (isRefresh) {
            setEmptyView(null)
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun queryActivityListError(msg: String?, isRefresh: Boolean) {
        setRefreshStatus(false)
        if (isRefresh) {
            setEmptyView(msg)
        } else {
            mAdapter.loadMoreFail()
        }
    }

    override fun queryActivityListLoadSuccess(list: List<ActivityItemBean>, noMore: Boolean) {
        setRefreshStatus(false)
        // Appends after the existing rows, whereas the refresh callback replaces them.
        mAdapter.addData(list)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun queryActivityListRefreshSuccess(list: List<ActivityItemBean>, noMore: Boolean) {
        setRefreshStatus(false)
        // Replaces all rows; when noMore is false the load-more state is left as it was.
        mAdapter.setNewData(list)
        if (noMore) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_DATE = "EXTRA_DATE"
    }
}
