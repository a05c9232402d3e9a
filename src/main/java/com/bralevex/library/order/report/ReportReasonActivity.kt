/*
 * Lists report reasons so the user can choose one, and returns the choice to the calling screen as
 * a result. The whole list comes from the presenter in one request with no paging, and
 * pull-to-refresh simply repeats that request. Errors and empty results both clear the list and
 * show a message in the shared empty view.
 */
package com.bralevex.library.order.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.order.R
import com.bralevex.library.order.report.adapter.ReportReasonAdapter
import com.bralevex.library.order.report.contract.ReportReasonContract
import com.bralevex.library.order.report.entity.ReportReasonItemBean
import com.bralevex.library.order.report.presenter.ReportReasonPresenter
import kotlinx.android.synthetic.main.report_reason.*

class ReportReasonActivity : BaseBarActivity(), ReportReasonContract.View {

    companion object {
        const val REQUEST_CODE = 1

        const val EXTRA_DATA = "EXTRA_DATA"
    }

    private val mPresenter by lazy { ReportReasonPresenter(this) }

    private val mAdapter by lazy { ReportReasonAdapter(this, null) }

    override fun getLayoutId(): Int = R.layout.report_reason

    override fun getBarTitle(): String = "选择报备原因"

    override fun getNavigationIcon(): Int? = R.drawable.ic_white_back

    override fun getNavigationListener(): (() -> Unit)? = {
        finish()
    }

    override fun isBarDarkMode(): Boolean = true

    override fun initView() {
        initRecyclerView()
    }

    override fun registerListener() {
        reportReasonRefresh.setOnRefreshListener {
            mPresenter.startRequest()
        }

        mAdapter.run {
            setOnItemClickListener { _, _, position ->
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DATA, data[position] as ReportReasonItemBean))
                finish()
            }
        }
    }

    override fun queryReasonListSuccess(data: MutableList<ReportReasonItemBean>) {
        setRefreshStatus(false)

        mAdapter.setNewData(data)
        // This clears any load-more footer state, since no further pages are requested on this
        // screen.
        mAdapter.loadMoreComplete()
    }

    override fun queryReasonListError(msg: String?) {
        setRefreshStatus(false)
        setEmptyView(msg)
    }

    override fun queryReasonListEmpty() {
        setRefreshStatus(false)
        setEmptyView(null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshStatus(true)
        mPresenter.startRequest()
    }

    private fun initRecyclerView() {
        mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        reportReasonRecycler.run {
            layoutManager = LinearLayoutManager(this@ReportReasonActivity)
            adapter = mAdapter
        }
    }

    private fun setRefreshStatus(isRefresh: Boolean) {
        if (isRefresh) {
            reportReasonRefresh.isRefreshing = true
        } else {
            // Unlike the record list, only the spinner is managed here, and it is hidden after a
            // 500 ms delay.
            reportReasonRefresh.postDelayed({
                reportReasonRefresh.isRefreshing = false
            }, 500)
        }
    }

    private fun setEmptyView(msg: String?) {
        // An empty data set lets the adapter show its empty view. A null or empty message falls
        // back to the default no-reasons text.
        mAdapter.setNewData(null)

        mAdapter.emptyView?.findViewById<TextView>(R.id.emptyText)?.text = if (msg.isNullOrEmpty()) "暂无报备原因" else msg
    }
}
