/*
 * Shows a paged, expandable list of daily bill groups for one bill type, filtered by the month and
 * filter ids held by the hosting WalletListActivity. Once the view is built, startLoading creates
 * a BillListPresenter and loadBills asks it for data, passing this fragment as the receiver of the
 * results (showBills, appendBills, showError, showLoadMoreEnd, showMonthlyBill). Pull-to-refresh
 * reloads from scratch, and reaching the end appends a page; the listeners and setRefreshState
 * keep the two from running together. The fragment only works inside WalletListActivity, because
 * each request and the monthly summary go through it.
 */
package com.bralevex.library.log.billlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.demo.personmodule.R
import com.dorrenor.demo.personmodule.WalletListActivity
import com.dorrenor.module.basecommon.base.BaseKoinFragment
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.basecommon.response.wallet.BillDaily
import com.dorrenor.module.basecommon.response.wallet.BillMonthly
import com.dorrenor.module.basecommon.viewgroup.LoadMoreView
import com.bralevex.library.log.wallet.BillAdapter
import com.bralevex.library.log.withdraw.BillListPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
class BillListFragment: BaseKoinFragment() {

    /**
     * Assigned in initAdapter during onViewCreated; every result callback uses it, so none may
     * arrive before the view exists.
     */
    private lateinit var mAdapter: BillAdapter
    private var billType: Int = 0
    private var presenter: BillListPresenter? = null

    /**
     * While a refresh runs, paging is switched off; setRefreshState(false) turns it back on when a
     * result or error arrives.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        refreshData()
        mAdapter.setEnableLoadMore(false)
    }

    /**
     * Mirrors refreshListener: a page load switches off swipe refresh until setRefreshState(false)
     * re-enables it.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        loadMoreData()
        view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.isEnabled = false
    }

    companion object {
        fun newInstance(billType: Int) =
            BillListFragment().apply {
                arguments = Bundle().apply {
                    putInt("BILL_TYPE", billType)
                }
            }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // Throws if the fragment was created without arguments; newInstance always supplies them
        // under the same key.
        arguments!!.let {
            billType = it.getInt("BILL_TYPE")
        }
        return inflater.inflate(R.layout.fragment_bill_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        startLoading()
    }

    private fun initView() {
        view
            ?.findViewById<RecyclerView?>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(context)
        initAdapter()
    }

    private fun startLoading() {
        presenter = BillListPresenter(getSkioApi())
        setRefreshState(true)
        refreshData()
    }

    private fun loadMoreData() = loadBills(false)

    private fun refreshData() = loadBills(true)

    /**
     * Concatenates the values of timeFilter, then typeFilter. A missing filter adds nothing, and a
     * null value becomes 0, so filters holding 3, 5 and then 7 give [3, 5, 7].
     */
    private fun collectSelectedIds(): Array<Int> {
        val result = ArrayList<Int>()
        val list1 = (activity as WalletListActivity).timeFilter
        val list2 = (activity as WalletListActivity).typeFilter

        for (i in 0 until (list1?.size()?:0)) {
            result.add(list1?.valueAt(i) ?: 0)
        }
        for (i in 0 until (list2?.size()?:0)) {
            result.add(list2?.valueAt(i) ?: 0)
        }

        return result.toTypedArray()
    }

    private fun initAdapter() {
        mAdapter = BillAdapter(mutableListOf<BillDaily>())
        mAdapter.setLoadMoreView(LoadMoreView())


        view
            ?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.setOnRefreshListener(refreshListener)
        mAdapter.setOnLoadMoreListener(
            loadMoreListener, view
                ?.findViewById<RecyclerView?>(R.id.recyclerView)
        )
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        // The empty view is lifted 100 dp from the bottom; showError later writes its message into
        // this same text view.
        mAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
            .apply {
                val emptyView = findViewById<TextView?>(R.id.tv_empty)

                val lp = emptyView?.layoutParams as LinearLayout.LayoutParams?
                lp?.bottomMargin = SizeUtils.dp2px(100F)
                emptyView?.layoutParams = lp
            }
        view?.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = mAdapter
        mAdapter.onItemClickListener = BillItemClickListener(this)
    }

    fun showLoadMoreEnd() {
        setRefreshState(false)

        mAdapter.loadMoreEnd()
    }

    fun showError(errMsg: String, init: Boolean) {
        setRefreshState(false)

        // A failed first load clears the list and shows the error as the empty text. A failed page
        // only marks the load-more footer as failed and keeps the rows already loaded.
        if (init) {
            mAdapter.setNewData(listOf())
            mAdapter.emptyView?.findViewById<TextView?>(R.id.tv_empty)?.text = errMsg
        } else {
            mAdapter.loadMoreFail()
        }
        
    }

    fun loadBills(init: Boolean) {
        // Only a full reload shows the swipe spinner; a page load uses the adapter's footer
        // instead.
        if (init) setRefreshState(true)
        
        val month = (activity as WalletListActivity).selectedMonth
        val types = collectSelectedIds()

        presenter?.loadBillList(billType, types, month, init, this)
    }

    fun showBills(bills: List<BillDaily>?) {
        setRefreshState(false)
        
        // Each daily group takes its transactionsList as sub-items so the adapter can expand it. A
        // null list only stops the refresh and leaves the current rows in place.
        bills?.let {_bills ->
            _bills.forEach {
                it.setSubItems(it.transactionsList)
            }

            // The list is cleared and scrolled to the top before the new groups are set, and
            // expandAll then opens every group.
            mAdapter.setNewData(null)
            view?.findViewById<RecyclerView?>(R.id.recyclerView)?.smoothScrollToPosition(0)
            mAdapter.setNewData(_bills)
            mAdapter.expandAll()
        }
        
        
    }

    fun appendBills(bills: List<BillDaily>?) {
        setRefreshState(false)
        
        bills?.let {
            it.forEach {b ->
                b.setSubItems(b.transactionsList)
            }

            mAdapter.addData(it)
            expandNewItems(it.size)
        }

        // Runs even when bills is null, so the footer always leaves its loading state.
        mAdapter.loadMoreComplete()
    }

    fun showMonthlyBill(billMonthly: BillMonthly) {
        (activity as WalletListActivity).setMonthlyData(billType, billMonthly)
    }

    /**
     * Passing true only starts the spinner. Passing false re-enables both swipe refresh and
     * paging, then hides the spinner 500 ms later through StopRefreshRunnable.
     */
    private fun setRefreshState(state: Boolean) {
        if (state) {
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.isRefreshing = true
        } else {
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.isEnabled = true
            mAdapter.setEnableLoadMore(true)
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.let {
                it.postDelayed(StopRefreshRunnable(it), 500)
            }
        }
    }

    // Expands the groups just appended, walking back from the last adapter position
    private fun expandNewItems(length: Int) {
        // The loop walks downward so that expanding a group, which inserts its children after it,
        // leaves the positions still to visit unchanged. With 10 items, no header and length 3, it
        // visits 9, 8, 7 and 6.
        val start = mAdapter.data.size - 1 + mAdapter.headerLayoutCount
        val end = mAdapter.data.size - 1 + mAdapter.headerLayoutCount - length
        for (i in start downTo end) {
            mAdapter.expandAll(i, false, false)
        }
    }

    private class BillItemClickListener(private val fragment: BillListFragment): BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View?, position: Int) {
            // Only Bill rows open the detail route, and only while the fragment is attached to an
            // activity. The route receives the transaction number as "ID" and whether funds are
            // non-negative as "is_income".
            val item = adapter.getItem(position)
            (item as? Bill)?.also {
                fragment.activity?.also { _ ->
                    ARouter.getInstance()
                        .build("/person/walletdetail")
                        .withString("ID", it.transactionsNo)
                        .withBoolean("is_income", BillListPresenter.isNonNegative(it.funds))
                        .navigation()
                }
            }
        }
    }

    private class StopRefreshRunnable(private val layout: SwipeRefreshLayout): Runnable {
        override fun run() {
            layout.setRefreshing(false)
        }
    }
}
