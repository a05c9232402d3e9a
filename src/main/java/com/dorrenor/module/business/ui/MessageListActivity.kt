/*
 * Shows a paged list of system messages of one category, taken from an intent extra that also sets
 * the toolbar title. Pull-to-refresh and scroll-to-end both ask MessageListPresenter for data with
 * a refresh flag. The public showMessages, appendMessages, showError and stopLoadMore methods feed
 * results back into the adapter. While one kind of load runs the other is switched off, and
 * setRefreshing(false) switches both back on. Tapping a row passes its appCode and skipId to
 * route, which opens the matching screen.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.MessageListPresenter
import com.dorrenor.module.business.ui.adapter.MessageListAdapter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.webview.WebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.response.driver.MessageListResponse
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import kotlinx.android.synthetic.main.activity_message_list.*

class MessageListActivity : BaseBarActivity() {
    // Defaults to 1101 and is replaced by handleIntent; the same value drives the title and every
    // presenter request.
    private var messageType: Int = 1101
    private var presenter: MessageListPresenter? = null
    private lateinit var mAdapter: MessageListAdapter


    override fun getLayoutId(): Int = R.layout.activity_message_list

    // Any code outside 1101-1104 falls back to the account title, so 1105 reads the same as 1101.
    override fun getToolbarTitle(): String = when (messageType) {
            1101 -> getString(R.string.str_account_message)
            1102 -> getString(R.string.str_route_message)
            1103 -> getString(R.string.str_wallet_message)
            1104 -> getString(R.string.str_others_message)
            else -> getString(R.string.str_account_message)
        }

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): () -> Unit = {
            closeActivity()
        }

    override fun isDarkMode(): Boolean = false

    override fun setupListeners() {
    }

    override fun initView() {
        initViews()
    }

    private fun initViews() {
        mAdapter = MessageListAdapter()
        // Load-more is turned off during a pull-to-refresh, so a refresh and a page load cannot
        // overlap.
        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
            mAdapter.setEnableLoadMore(false)
        }
        // Pull-to-refresh is turned off while a further page loads, mirroring the refresh
        // listener.
        mAdapter.setOnLoadMoreListener({
            loadNextPage()
            swipeRefreshLayout?.isEnabled = false
        }, recyclerView)
        mAdapter.openLoadAnimation(1)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null)
        val emptyTxt = emptyView?.findViewById<TextView>(R.id.tv_empty)
        // A 100dp bottom margin on the empty text lifts it above the centre of the list area.
        val param = emptyTxt?.layoutParams as LinearLayout.LayoutParams?
        param?.bottomMargin = SizeUtils.dp2px(100F)
        emptyTxt?.layoutParams = param
        mAdapter.setEmptyView(emptyView)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = mAdapter
        // The row's appCode selects the target screen in route, and skipId is the value handed to
        // it.
        mAdapter.setOnItemClickListener({ adapter, _, position ->
            val item = adapter.getItem(position) as SystemMessage
            route(this, item.appCode, item.skipId)
        })
    }

    private fun loadNextPage() {
        presenter?.getMessageList(this, false, messageType)
    }

    // Ends paging, so the adapter shows its no-more-data footer and stops asking for pages.
    fun stopLoadMore() {
        setRefreshing(false)
        mAdapter.loadMoreEnd()
    }

    private fun refreshData() {
        presenter?.getMessageList(this, true, messageType)
    }


    override fun handleIntent(intent: Intent?) {
        messageType = intent?.getIntExtra("KEY_MESSAGE_TYPE", 1101) ?: 1101
    }

    override fun initData(bundle: Bundle?) {
        presenter = MessageListPresenter(skioApi)
        setRefreshing(true)
        refreshData()
    }

    // Passing false re-enables both kinds of load, and the spinner is hidden 500 ms later, not at
    // once.
    private fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            swipeRefreshLayout?.isRefreshing = true
        } else {
            swipeRefreshLayout?.isEnabled = true
            mAdapter.setEnableLoadMore(true)
            // hide the refresh indicator after a short delay
            swipeRefreshLayout?.run {
                postDelayed({ isRefreshing = false }, 500)
            }
        }
    }

    // Adds the rows after those already shown; a null list adds nothing, but the load-more state
    // still completes.
    fun showMessages(response: MessageListResponse) {
        setRefreshing(false)

        response.list?.run { mAdapter.addData(this) }
        mAdapter.loadMoreComplete()
    }

    // Replaces the whole list with the response, so on a null or empty list the empty view shows.
    fun appendMessages(response: MessageListResponse) {
        setRefreshing(false)

        mAdapter.setNewData(response.list)
    }

    // A failed refresh clears the list so the empty view shows errMsg; a failed page load shows
    // the adapter's retry footer.
    fun showError(errMsg: String, isRefreshData: Boolean) {
        setRefreshing(false)

        if (isRefreshData) {
            mAdapter.setNewData(emptyList())

            mAdapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.run {
                text = errMsg
            }
        } else {
            mAdapter.loadMoreFail()
        }
    }

    companion object Router {
        /**
         * 打开某类消息的列表，标题随类型（1101-1104）而定
         */
        fun startActionOpen(activity: Activity, type: Int?, id: String?) {
            val intent = Intent(activity, MessageListActivity::class.java)
            // With a null type no extra is set, so handleIntent falls back to 1101.
            type?.let { intent.putExtra("KEY_MESSAGE_TYPE", it) }
            activity.startActivity(intent)
        }

        /**
         * Dispatches on the codes 100-104; a null or unknown type does nothing. Every branch
         * except 103 needs non-null data, e.g. type 101 with "A1" opens /order/detail with
         * ORDER_NO_EXTRA set to "A1".
         */
        fun route(activity: Activity, type: Int?, data: String?) {
            when (type) {
                APP_AT_MS_PAYMENT -> data?.run {
                    WebViewActivity.launch(activity, data)
                }
                APP_AT_MS_CANCEL -> data?.run {
                    ARouter.getInstance().build("/order/detail").withString("ORDER_NO_EXTRA", this).navigation(activity)
                }
                APP_AT_MS_DRIVER_APPLY -> data?.run {
                    ARouter.getInstance().build("/person/withdrawdetail")
                        .withBoolean("show_button", true).withString("withdrawNo", this)
                        .navigation(activity)
                }
                APP_AT_MS_WALLET -> WalletHomeActivity.start(activity)
                APP_AT_MS_RECHARGE -> data?.run {
                    WalletDetailActivity.start(activity, this, true)
                }
            }
        }

        private const val APP_AT_MS_PAYMENT = 100
        private const val APP_AT_MS_CANCEL = 101
        private const val APP_AT_MS_DRIVER_APPLY = 102
        private const val APP_AT_MS_WALLET = 103
        private const val APP_AT_MS_RECHARGE = 104
    }
}
