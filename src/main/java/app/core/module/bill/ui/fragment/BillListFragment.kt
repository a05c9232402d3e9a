package app.core.module.bill.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.basecommon.response.wallet.BillDaily
import com.dorrenor.module.basecommon.response.wallet.BillMonthly
import com.dorrenor.module.basecommon.viewgroup.LoadMoreView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.BillListPresenter
import com.dorrenor.module.business.ui.WalletDetailActivity
import com.dorrenor.module.business.ui.WalletListActivity
import com.dorrenor.module.business.ui.adapter.BillAdapter

/**
 * One tab of the bill list (0 all, 1 income only, 2 expense only): day headers with their bills,
 * pull to refresh and load more. Month and filters come from the hosting WalletListActivity; the
 * month totals go back to it. Tapping a bill opens its detail.
 */
class BillListFragment : Fragment() {

    private lateinit var mAdapter: BillAdapter
    private var billType: Int = 0
    private var presenter: BillListPresenter? = null

    companion object {
        private const val KEY_BILL_TYPE = "BILL_TYPE"

        fun instance(billType: Int) = BillListFragment().apply {
            arguments = Bundle().apply { putInt(KEY_BILL_TYPE, billType) }
        }
    }

    private fun host() = activity as WalletListActivity

    private fun swipeRefreshLayout() = view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)

    private fun recyclerView() = view?.findViewById<RecyclerView?>(R.id.recyclerView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments fall back to 0, the "all" tab.
        billType = arguments?.getInt(KEY_BILL_TYPE) ?: 0
        return inflater.inflate(R.layout.fragment_bill_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView()?.layoutManager = LinearLayoutManager(context)
        initAdapter()
        // host() casts the activity, so any host other than WalletListActivity throws
        // ClassCastException.
        presenter = BillListPresenter(host().skioApi)
        refresh(true)
    }

    private fun initAdapter() {
        mAdapter = BillAdapter(mutableListOf<MultiItemEntity>())
        mAdapter.setLoadMoreView(LoadMoreView())
        // A refresh switches load-more off and a page load switches pull-to-refresh off, so the two
        // requests never overlap; setRefreshState(false) turns both back on.
        swipeRefreshLayout()?.setOnRefreshListener {
            loadBills(true)
            mAdapter.setEnableLoadMore(false)
        }
        mAdapter.setOnLoadMoreListener({
            loadBills(false)
            swipeRefreshLayout()?.isEnabled = false
        }, recyclerView())
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        val emptyText = emptyView.findViewById<TextView?>(R.id.tv_empty)
        val lp = emptyText?.layoutParams as LinearLayout.LayoutParams?
        lp?.bottomMargin = SizeUtils.dp2px(100F)
        emptyText?.layoutParams = lp
        mAdapter.setEmptyView(emptyView)
        recyclerView()?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            // Only bill rows open a detail; day headers expand or collapse instead.
            (adapter.getItem(position) as? Bill)?.let { bill ->
                activity?.let {
                    WalletDetailActivity.start(it, bill.transactionsNo, BillListPresenter.isNonNegative(bill.funds))
                }
            }
        }
    }

    /** Reloads the first page; with [showSpinner] the refresh spinner shows while it loads. */
    fun refresh(showSpinner: Boolean) {
        if (showSpinner) setRefreshState(true)
        loadBills(true)
    }

    private fun loadBills(isRefresh: Boolean) {
        // Filters and month are read from the host on every load, so a change there takes effect
        // on the next refresh or page.
        presenter?.getBillList(billType, collectSelectedIds(), host().selectedDate, isRefresh, this)
    }

    /** Selected time filters first, then type filters; none selected gives an empty array. */
    private fun collectSelectedIds(): Array<Int> {
        val result = ArrayList<Int>()
        addValues(result, host().primaryFilters)
        addValues(result, host().secondaryFilters)
        return result.toTypedArray()
    }

    private fun addValues(result: MutableList<Int>, filters: SparseArray<Int>?) {
        for (i in 0 until (filters?.size() ?: 0)) {
            // Values come in key order. A null value is added as 0.
            result.add(filters?.valueAt(i) ?: 0)
        }
    }

    fun setMonthly(billMonthly: BillMonthly) {
        host().setMonthlyBill(billType, billMonthly)
    }

    fun refreshList(list: List<BillDaily>?) {
        setRefreshState(false)
        // A null page only stops the spinner, and the list shown stays as it was.
        list ?: return
        list.forEach { it.subItems = it.transactionsList }
        // The days are replaced first, then expanded so their bills show under each header.
        mAdapter.setNewData(ArrayList<MultiItemEntity>(list))
        recyclerView()?.scrollToPosition(0)
        mAdapter.expandAll()
        mAdapter.loadMoreComplete()
    }

    fun appendList(list: List<BillDaily>?) {
        setRefreshState(false)
        list?.let {
            it.forEach { daily -> daily.subItems = daily.transactionsList }
            // Index where the appended days begin, taken before addData.
            val start = mAdapter.data.size
            mAdapter.addData(it)
            // Expand the appended day headers, walking back from the new end of the list.
            for (i in mAdapter.data.size - 1 downTo start) {
                if (mAdapter.getItem(i) is BillDaily) mAdapter.expandAll(i + mAdapter.headerLayoutCount, false, false)
            }
        }
        mAdapter.loadMoreComplete()
    }

    /** No more pages. */
    fun finishLoading() {
        setRefreshState(false)
        // Marks the end of data, so load more stops asking.
        mAdapter.loadMoreEnd()
    }

    fun showError(errMsg: String, isRefresh: Boolean) {
        setRefreshState(false)
        if (isRefresh) {
            // A failed first page empties the list so the empty view shows the message.
            mAdapter.setNewData(ArrayList())
            // Only the message text changes; the empty view itself was set up in initAdapter.
            mAdapter.emptyView?.findViewById<TextView?>(R.id.tv_empty)?.text = errMsg
        } else {
            mAdapter.loadMoreFail()
        }
    }

    /** false re-enables both gestures and hides the spinner after 500 ms. */
    private fun setRefreshState(refreshing: Boolean) {
        val layout = swipeRefreshLayout() ?: return
        if (refreshing) {
            layout.isRefreshing = true
        } else {
            layout.isEnabled = true
            mAdapter.setEnableLoadMore(true)
            // Re-enabling happens at once; only the spinner waits the 500 ms.
            layout.postDelayed({ layout.isRefreshing = false }, 500)
        }
    }
}
