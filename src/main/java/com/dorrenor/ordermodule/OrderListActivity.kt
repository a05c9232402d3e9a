/*
 * Shows a pull-to-refresh, load-more list of orders. Route extras are injected before
 * super.onCreate. initData then shows the spinner and queries OrderListPresenter with true, and
 * pull-to-refresh repeats that query. Load-more passes false instead. The presenter's answers
 * arrive through the OrderItemListView methods, which stop refreshing and then replace the data,
 * append it, or show an empty or failed state. fromActivity switches the title and hides the
 * report-record menu.
 */
package com.dorrenor.ordermodule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean
import com.dorrenor.ordermodule.R
import com.dorrenor.ordermodule.contract.OrderItemListView
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.order.adapter.OrderItemAdapter
import com.bralevex.library.log.util.DensityUtils
import com.bralevex.library.log.order.OrderListPresenter
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.order_list.*
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 * 订单列表界面
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
@Route(path = "/order/list")
class OrderListActivity : BaseKoinActivity(), OrderItemListView {
    /**
     * Set from the FROM_ACTIVITY extra. True switches the title to order records and removes the
     * menu.
     */
    @Autowired(name = "FROM_ACTIVITY")
    @JvmField
    var fromActivity = false

    @Autowired(name = "ACTIVITY_ID")
    @JvmField
    var activityId : String? = null

    /**
     * Nullable but starts at 0L, and is passed unchanged to every queryOrders call.
     */
    @Autowired(name = "START_DATE")
    @JvmField
    var startDate : Long? = 0L

    /**
     * Created on first access through the adapter property below. initRecyclerView attaches its
     * empty view.
     */
    private val adapterLazy by lazy {
        OrderItemAdapter(this, null)
    }
    private val presenterLazy by lazy {
        OrderListPresenter(this, this, getSkioApi())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 注入Arouter注解标注的中间传递的参数赋值操作
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Activity标题
     */
    override fun getBarTitle(): String = if (fromActivity)"订单记录" else "行程列表"


    /**
     * No menu text when fromActivity is true, and the menu listener below also ignores clicks in
     * that case.
     */
    override fun getMenuText(): String? = if (fromActivity) null else "报备记录"

    /**
     * 菜单点击事件
     */
    override fun getMenuListener(): (() -> Unit)? = {
        if (!fromActivity) {
            JumpUtil.gotoPath("/report/list")
        }
    }

    /**
     * 导航栏返回图标
     */
    override fun getNavigationIcon(): Int? = R.drawable.ic_white_back

    /**
     * 导航栏返回点击事件
     */
    override fun getNavigationListener(): (() -> Unit)? = {
        finish()
    }

    /**
     * 布局文件
     */
    override fun getLayoutId(): Int = R.layout.order_list

    override fun initData(savedInstanceState : Bundle?) {
        // Shows the spinner before the first query. Every presenter callback below turns it off
        // through setRefreshStatus(false).
        setRefreshStatus(true)
        presenter.queryOrders(true, fromActivity, activityId, startDate)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // With clipToPadding off, items scroll through the 10dp side padding instead of being
        // clipped at it.
        orderRecyclerView.clipToPadding = false
        orderRecyclerView.setPadding(DensityUtils.dp2px(this, 10f), 0, DensityUtils.dp2px(this, 10f), 0)
        initRecyclerView()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Inflated without a parent, so the layout params of the XML root are not applied.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        adapter.emptyView = emptyView // 列表为空时显示的视图
        orderRecyclerView.layoutManager = LinearLayoutManager(this) // 设置线性布局管理器
        orderRecyclerView.adapter = adapter // 设置Adapter
    }


    /**
     * 设置列表为空时的提示
     */
    private fun setEmptyView(message: String?) {
        // Clearing the data makes the adapter show its empty view.
        adapter.setNewData(null)
        adapter.emptyView?.findViewById<TextView>(R.id.emptyText)?.run {
            // A null or empty message falls back to the default empty string.
            text = if (!message.isNullOrEmpty()) message
                else this@OrderListActivity.resources.getString(R.string.empty_default)
        }
    }

    /**
     * 设置刷新状态
     */
    private fun setRefreshStatus(refreshing: Boolean) {
        if (refreshing) {
            orderRefresh.isRefreshing = true
        } else {
                // Stopping re-enables pull-to-refresh and load-more, which the load-more and
                // refresh listeners disable while their query runs.
                orderRefresh.isEnabled = true
                adapter.setEnableLoadMore(true)
            // The spinner hides 500 ms later, after both are already re-enabled.
            orderRefresh.postDelayed({
                orderRefresh.isRefreshing = false
            }, 500)
        }
    }

    /**
     * 注册事件，并创建相关监听器
     */
    override fun registerListener() {
        orderRefresh.setOnRefreshListener {
            // Load-more is paused so that it cannot start during a refresh.
            adapter.setEnableLoadMore(false)
            presenter.queryOrders(true , fromActivity, activityId, startDate)
        }
        adapter.openLoadAnimation(1)
        adapter.setOnLoadMoreListener({
            // Pull-to-refresh stays disabled until a presenter callback calls
            // setRefreshStatus(false).
            orderRefresh.isEnabled = false
            presenter.queryOrders(false , fromActivity, activityId, startDate)
        }, orderRecyclerView)
        // The shared object routes every item click to the detail screen.
        adapter.setOnItemClickListener(OrderItemClickListener)
    }

    /**
     * 显示新的订单列表
     */
    override fun showOrderItems(orders: MutableList<OrderItemBean>, full: Boolean) {
        setRefreshStatus(false)
        adapter.setNewData(orders) // 为Adapter设置新数据
        // full means there are no further pages, so load-more ends. Otherwise load-more stays as
        // setRefreshStatus left it.
        if (full) {
            adapter.loadMoreEnd()
        }
    }

    /**
     * 为已有的列表尾部增添订单数据
     */
    override fun appendOrderItems(orders: MutableList<OrderItemBean>, full: Boolean) {
        setRefreshStatus(false)
        adapter.addData(orders)
        // loadMoreComplete lets the next scroll to the end trigger load-more again.
        if (full) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * 设置加载状态
     * @param forceReload true 刷新后显示空列表提示
     *                    false 数据全部加载完
     */
    override fun setRefreshing(forceReload: Boolean) {
        setRefreshStatus(false)
        // forceReload clears the list and shows the default empty text. Otherwise the existing
        // data stays and load-more ends.
        if (forceReload) {
            setEmptyView(null)
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * 加载失败：刷新时在空列表中显示提示，否则标记加载更多失败
     */
    override fun showMessage(message: String?, replaceAll: Boolean) {
        setRefreshStatus(false)
        // replaceAll clears the list and shows the message, or the default text when it is empty.
        // Otherwise the data stays and load-more shows its failure state.
        if (replaceAll) {
            setEmptyView(message)
        } else {
            adapter.loadMoreFail()
        }
    }

    /**
     * 处理Intent
     */
    override fun dealIntent(intent: Intent) {

    }

    /**
     * These getters delegate to the lazy instances, so the first use creates them.
     */
    private val adapter: OrderItemAdapter
        get() = adapterLazy

    private val presenter: OrderListPresenter
        get() = presenterLazy

    override fun isBarDarkMode(): Boolean = true
}
