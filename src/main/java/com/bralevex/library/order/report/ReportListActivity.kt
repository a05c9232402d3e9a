/*
 * Shows a paged list of report records that the user can pull to refresh, page through by
 * scrolling, and tap to open a record's detail route. The presenter is asked for the first page
 * with true and for the next page with false, and it answers through the four query callbacks.
 * Pull-to-refresh and load-more are kept apart: each one disables the other when it starts, and
 * setRefreshStatus(false), called first in every callback, turns both back on.
 */
package com.bralevex.library.order.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.order.R
import com.bralevex.library.order.report.adapter.ReportListAdapter
import com.bralevex.library.order.report.contract.ReportListContract
import com.bralevex.library.order.report.entity.ReportListItemBean
import com.bralevex.library.order.report.presenter.ReportListPresenter
import com.bralevex.library.order.report.view.ReportListItemDecoration
import kotlinx.android.synthetic.main.report_list.*

@Route(path = "/report/list")
class ReportListActivity : BaseBarActivity(), ReportListContract.View {

    private val mPresenter by lazy { ReportListPresenter(this) }

    private val mAdapter by lazy { ReportListAdapter(this, null) }

    override fun getLayoutId(): Int = R.layout.report_list

    override fun getBarTitle(): String = "报备记录"

    override fun getNavigationIcon(): Int? = R.drawable.ic_white_back

    override fun getNavigationListener(): (() -> Unit)? = {
        finish()
    }

    override fun isBarDarkMode(): Boolean = true

    override fun initView() {
        initRecyclerView()
    }

    override fun registerListener() {
        // Disabling load-more stops a scroll-triggered page request from running alongside the
        // first-page reload.
        reportListRefresh.setOnRefreshListener {
            mAdapter.setEnableLoadMore(false)
            mPresenter.startRequest(true)
        }

        mAdapter.run {
            openLoadAnimation(1)
            setOnLoadMoreListener({
                // Refresh is turned off while the next page loads, so a pull cannot reset the list
                // in the middle of an append.
                reportListRefresh.isEnabled = false
                mPresenter.startRequest(false)
            }, reportListRecycler)

            setOnItemClickListener { _, _, position ->
                val item = data[position] as ReportListItemBean
                JumpUtil.gotoPath(
                    path = "/report/detail",
                    map = hashMapOf("EXTRA_REPORT_DATA" to item.orderNo.orEmpty())
                )
            }
        }
    }

    override fun queryReportListRefreshSuccess(
        data: MutableList<ReportListItemBean>,
        isLastPage: Boolean
    ) {
        setRefreshStatus(false)

        // This replaces any earlier pages. When the first page is also the last, the footer is set
        // to its end state at once, so scrolling makes no further request.
        mAdapter.setNewData(data)
        if (isLastPage) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun queryReportListLoadSuccess(
        data: MutableList<ReportListItemBean>,
        isLastPage: Boolean
    ) {
        setRefreshStatus(false)

        mAdapter.addData(data)
        if (isLastPage) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    // With showEmptyView set, the list is cleared and the message is shown in the empty view.
    // Otherwise the rows stay and only the load-more footer shows a failure.
    override fun queryReportListError(msg: String?, showEmptyView: Boolean) {
        setRefreshStatus(false)

        if (showEmptyView) {
            setEmptyView(msg)
        } else {
            mAdapter.loadMoreFail()
        }
    }

    // An empty result either clears the list to the default empty text or, otherwise, marks the
    // footer as the end of the data.
    override fun queryReportListEmpty(showEmptyView: Boolean) {
        setRefreshStatus(false)

        if (showEmptyView) {
            setEmptyView(null)
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // route arguments are injected before the base activity sets up the screen
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun dealIntent(intent: Intent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The spinner is turned on here for the first load, since no pull gesture started it.
        setRefreshStatus(true)
        mPresenter.startRequest(true)
    }

    private fun initRecyclerView() {
        mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)

        reportListRecycler.run {
            layoutManager = LinearLayoutManager(this@ReportListActivity)
            addItemDecoration(ReportListItemDecoration())
            adapter = mAdapter
        }
    }

    private fun setRefreshStatus(isRefresh: Boolean) {
        if (isRefresh) {
            reportListRefresh.isRefreshing = true
        } else {
            // Load-more and pull-to-refresh are re-enabled at once, while hiding the spinner waits
            // 500 ms.
            mAdapter.setEnableLoadMore(true)
            reportListRefresh.isEnabled = true
            reportListRefresh.postDelayed({
                reportListRefresh.isRefreshing = false
            }, 500)
        }
    }

    private fun setEmptyView(msg: String?) {
        // Clearing the data lets the adapter show its empty view. A null or empty message falls
        // back to the default no-records text.
        mAdapter.setNewData(null)

        mAdapter.emptyView?.findViewById<TextView>(R.id.emptyText)?.text = if (msg.isNullOrEmpty()) "暂无报备记录" else msg
    }
}
