/*
 * Shows the user's orders in a RecyclerView that supports pull-to-refresh and paging, and opens
 * the order-detail route when a row is tapped. setupViews builds the adapter and wires the
 * refresh, load-more and click listeners. initData creates the OrderListPresenter and starts the
 * first refresh. Both kinds of request go through presenter.getOrders, with true from refreshData
 * and false from loadMore. appendOrders, showOrders, showErrorMessage and stopLoading are the
 * public entry points for pushing results into the list. Starting a refresh turns load-more off
 * and starting a page load turns swipe off, and setRefreshingState(false) turns both back on.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.OrderListPresenter
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean as Order
import com.dorrenor.module.basecommon.response.order.list.OrderBean as OrdersResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.log.order.adapter.OrderItemAdapter as OrderListAdapter
import shared.core.framework.ui.decoration.ListDividerDecoration as ListItemDecoration
import com.alibaba.android.arouter.launcher.ARouter

class OrderListActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun getPageTitle(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1441, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return getString(R.string.str_travel_list)
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    override fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1442, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        setupViews()
    }

    override fun initListeners() {
    }

    override fun handleIntent(intent: Intent?) {
    }




    /**
     * Must run before anything touches mAdapter, because the lateinit field is first assigned
     * here. The adapter starts with an empty mutable list that later calls replace or extend.
     */
    fun setupViews() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1450, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        mAdapter = OrderListAdapter(this, mutableListOf())
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
            it?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1454, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                        return
                    }
                    refreshData()
                    // Turning load-more off while a refresh runs keeps a page request from racing
                    // the reload. setRefreshingState(false) turns it back on.
                    mAdapter.setEnableLoadMore(false)
                }
            })
        }
        //监听分页
        mAdapter.setOnLoadMoreListener(
            object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1455, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
                        return
                    }
                    loadMore()
                    // In the same way, pull-to-refresh stays disabled during a page load until
                    // setRefreshingState(false).
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setEnabled(false)
                }
            },
            findViewById<RecyclerView>(R.id.rv_order_list)
        )
        mAdapter.openLoadAnimation(1)
        // Inflated with no parent, so only the views inside get layout params. The cast below
        // assumes tv_empty sits in a LinearLayout.
        val empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null)
        (empty?.findViewById<TextView>(R.id.tv_empty))?.layoutParams?.let {
            ( it as LinearLayout.LayoutParams).apply {
                // Adds a 100 dp bottom margin to the empty-state text, converted to pixels for the
                // screen.
                bottomMargin = SizeUtils.dp2px(100f)
            }
        }.let {
            // Sets the edited params back so the view lays itself out again with the new margin.
            empty?.findViewById<TextView>(R.id.tv_empty)?.setLayoutParams(it)
        }
        // The adapter shows this view while its data list is empty, and showErrorMessage writes
        // its error text into it.
        mAdapter.setEmptyView(empty)
        findViewById<RecyclerView>(R.id.rv_order_list).let {
            it?.layoutManager = LinearLayoutManager(this)
        }
        findViewById<RecyclerView>(R.id.rv_order_list).let {
            it?.addItemDecoration(ListItemDecoration())
        }
        findViewById<RecyclerView>(R.id.rv_order_list).let {
            it?.adapter = mAdapter
        }
        //点击事件
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(baseAdapter, view, i), this, patchRedirect, false, 1456, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The item is cast to OrderItemBean. A row with a null orderNo does not navigate;
                // any other row opens /order/detail with the number as ORDER_NO_EXTRA.
                baseAdapter.getItem(i).let { it ->
                    (it as Order).orderNo?.let {
                        ARouter.getInstance().build("/order/detail").withString("ORDER_NO_EXTRA", it).navigation(this@OrderListActivity)
                    }
                }

            }
        }
        )
    }

    /**
     * Requests the next page and does nothing until initData has created the presenter.
     */
    fun loadMore() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1444, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        presenter?.getOrders(this, false)
    }

    override fun initData(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, patchRedirect, false, 1443, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        // The loading spinner is shown before the first request, so the user sees loading from the
        // start.
        presenter = OrderListPresenter(skioApi)
        setRefreshingState(true)
        refreshData()
    }


    /**
     * Same presenter call as loadMore but with true, and it is likewise skipped while presenter is
     * null.
     */
    fun refreshData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1445, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        presenter?.getOrders(this, true)
    }
    /**
     * Replaces the adapter's whole list with response.list, whereas showOrders appends to it.
     */
    fun appendOrders(response: OrdersResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 1446, arrayOf<Class<*>>(OrdersResponse::class.java), Void.TYPE).isSupported) {
            return
        }
        setRefreshingState(false)
        mAdapter.setNewData(response.list)
    }

    fun showOrders(response: OrdersResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 1447, arrayOf<Class<*>>(OrdersResponse::class.java), Void.TYPE).isSupported) {
            return
        }
        setRefreshingState(false)
        // A null list adds nothing, but the page is still marked complete so load-more can fire
        // again.
        response.list?.let {
            mAdapter.addData(it) }
        mAdapter.loadMoreComplete()
    }

    /**
     * When clear is true, the rows are emptied and errMsg goes into the empty view's text. When it
     * is false, the rows stay and the load-more footer switches to its failed state.
     */
    fun showErrorMessage(errMsg: String, clear: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(errMsg, (if (clear) 1 else 0).toByte()), this, patchRedirect, false, 1448, arrayOf<Class<*>>(String::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        setRefreshingState(false)
        if (clear) {
            mAdapter.setNewData(emptyList())
            mAdapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.setText(errMsg)
        } else {
            mAdapter.loadMoreFail()
        }
    }

    /**
     * loadMoreEnd tells the adapter that no more pages exist, so no further load-more requests
     * fire.
     */
    fun stopLoading() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 1449, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        setRefreshingState(false)
        mAdapter.loadMoreEnd()
    }

    /**
     * true only starts the spinner. false re-enables swipe and load-more at once, but hides the
     * spinner 500 ms later through a RefreshEndTask posted on the SwipeRefreshLayout.
     */
    fun setRefreshingState(refreshing: Boolean) {

        if (PatchProxy.proxy(arrayOf<Any?>((if (refreshing) 1 else 0).toByte()), this, patchRedirect, false, 1451, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (refreshing) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setRefreshing(true)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setEnabled(true)
            mAdapter.setEnableLoadMore(true)
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.let {
                it.postDelayed(
                    RefreshEndTask(it),
                    500
                )
            }
        }
    }

    /**
     * This field is lateinit, so any use before setupViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: OrderListAdapter
    /**
     * Null until initData, and loadMore and refreshData do nothing while it is null.
     */
    private var presenter: OrderListPresenter? = null

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
