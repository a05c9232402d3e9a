/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and opens the screen
 * tied to a message's push type. After the view is created, initView builds the adapter, then
 * attachPresenter stores this fragment and a new presenter in companion fields and requests the
 * first page, handing the presenter the fragment itself. The public methods showMessages,
 * appendMessages, showLoadMoreEnd and showError apply a result to the adapter, and each ends
 * loading through setLoading(false). The companion fields are shared by every instance so that
 * navigate, which has no instance, can reach the presenter and an activity.
 */
package com.bralevex.library.log.eventmsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.basecommon.base.BaseKoinFragment
import com.dorrenor.module.basecommon.response.driver.MessageListResponse
import com.dorrenor.module.basecommon.viewgroup.LoadMoreView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.adapter.MessageListAdapter
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.main.MessageListPresenter
import kotlinx.android.synthetic.main.fragment_system_msg.*

class SystemMessageFragment : BaseKoinFragment() {

    companion object {
        /**
         * Set by attachPresenter and cleared in onDestroy only by the fragment that set it, so
         * type 113 in navigate does nothing while no fragment is alive.
         */
        private var presenter: MessageListPresenter? = null
        private var currentFragment: BaseKoinFragment? = null

        // Opens the screen that belongs to a message type.
        fun navigate(pushType: Int?, value: String?) {
            when {
                // Types not listed here, such as 106, 110 or 111, fall through and do nothing.
                // Types 100, 102, 104 and 112 act only on a non-null value, while 101 passes value
                // even when it is null.
                pushType == 100 -> {
                    value?.let {
                        JumpUtil.gotoWebview(it)
                    }
                }
                pushType == 101 -> {
                    ARouter.getInstance().build("/order/detail")
                        .withString("ORDER_NO_EXTRA", value)
                        .navigation()
                }
                pushType == 102 -> {
                    value?.let {
                        ARouter.getInstance().build("/person/withdrawdetail")
                            .withBoolean("show_button", false)
                            .withString("withdrawNo", it)
                            .navigation()
                    }
                }
                pushType == 103 -> {
                    JumpUtil.gotoPath("/person/wallethome")
                }
                pushType == 104 -> {
                    value?.let {
                        ARouter.getInstance().build("/person/walletdetail")
                            .withString("ID", it)
                            .withBoolean("is_income", true)
                            .navigation()
                    }
                }
                pushType == 105 -> {
                    JumpUtil.gotoPath("/person/selftest")
                }
                pushType == 107 -> {
                    JumpUtil.gotoPath("/activity/list")
                }
                pushType == 108 -> {
                    JumpUtil.gotoPath("/person/account")
                }
                pushType == 109 -> {
                    JumpUtil.gotoPath("/person/user")
                }
                pushType == 112 -> {
                    value?.let { JumpUtil.gotoPath("/report/detail", map = hashMapOf("EXTRA_REPORT_DATA" to it)) }
                }
                pushType == 113 -> {
                    // For a value like "a:b", "a" and "b" go to presenter.openActivity with the
                    // current fragment's activity. A value without a colon makes it[1] throw
                    // IndexOutOfBoundsException, which is caught and falls back to the type 107
                    // screen. A null value or no live fragment skips silently, with no fallback.
                    try {
                        // value holds two parts separated by a colon
                        val values = value?.split(":")
                        currentFragment?.activity?.let { activity ->
                            values?.let {
                                presenter?.openActivity(it[0], it[1], activity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        navigate(107, null)
                    }
                }
            }
        }
    }

    // Assigned in setupRecyclerView; any method that touches it before initView has run throws.
    private lateinit var mAdapter: MessageListAdapter

    // Runs after initView because the result methods use mAdapter. The shared fields are set
    // before loading so navigate can use them.
    private fun attachPresenter() {
        currentFragment = this
        presenter = MessageListPresenter(getSkioApi())
        setLoading(true)
        refreshMessages()
    }

    private fun loadMoreMessages() {
        presenter?.loadMessages(this, false)
    }

    private fun refreshMessages() {
        presenter?.loadMessages(this, true)
    }

    // Asks the presenter to mark all messages read; showMessages calls it only when the new list
    // has items.
    private fun notifyEmptyList() {
        presenter?.markAllRead(this)
    }

    private fun initView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mAdapter = MessageListAdapter().apply {
            setLoadMoreView(LoadMoreView())
        }
        // Refresh and load-more exclude each other: starting one disables the other, and
        // setLoading(false) re-enables both once a result arrives.
        swipeRefreshLayout?.setOnRefreshListener {
            refreshMessages()
            mAdapter.setEnableLoadMore(false)
        }
        mAdapter.setOnLoadMoreListener({
            loadMoreMessages()
            swipeRefreshLayout?.isEnabled = false
        }, recyclerView)
        mAdapter.openLoadAnimation(1)
        // Shown while the list is empty; showError later replaces its text, and the 100 dp bottom
        // margin is converted to pixels for the device.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        val textView = emptyView?.findViewById<TextView>(R.id.tv_empty)
        val layoutParams = textView?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.bottomMargin = SizeUtils.dp2px(100f)
        textView?.layoutParams = layoutParams
        textView?.text = "暂无消息"
        mAdapter.setEmptyView(emptyView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_system_msg, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        attachPresenter()
    }

    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from clearing fields that a
        // newer instance has already replaced.
        if (currentFragment === this) {
            currentFragment = null
            presenter = null
        }
        super.onDestroy()
    }

    fun showLoadMoreEnd() {
        setLoading(false)
        mAdapter.loadMoreEnd()
    }

    fun appendMessages(response: MessageListResponse) {
        setLoading(false)
        // A null list adds nothing, but load-more is still marked complete.
        response.list?.let { mAdapter.addData(it) }
        mAdapter.loadMoreComplete()
    }

    fun showMessages(response: MessageListResponse) {
        setLoading(false)
        mAdapter.setNewData(response.list)
        // An empty or null list routes to showError with clearList, showing the same text as the
        // default empty view. The counter below is reset in both cases.
        if (response.list.isNullOrEmpty()) {
            showError("暂无消息", true)
        } else {
            notifyEmptyList()
        }
        DriverSession.instance.getNewMessage().systemMessageCount = 0
    }

    fun showError(errMsg: String, clearList: Boolean) {
        var textView: TextView? = null
        setLoading(false)
        // With clearList the items are dropped and errMsg goes into the empty view; without it the
        // loaded items stay and only the load-more footer is marked failed.
        if (clearList) {
            mAdapter.setNewData(emptyList())
            val emptyView = mAdapter.emptyView
            textView = emptyView?.findViewById(R.id.tv_empty)
            textView?.setText(errMsg)
            return
        }
        mAdapter.loadMoreFail()
    }

    private fun setLoading(isLoading: Boolean) {
        // Starting only turns the spinner on; stopping re-enables both gestures and load-more,
        // then turns the spinner off 500 ms later.
        if (isLoading) {
            swipeRefreshLayout?.isRefreshing = true
            return
        }
        swipeRefreshLayout?.isEnabled = true
        mAdapter.setEnableLoadMore(true)
        swipeRefreshLayout?.postDelayed(StopRefreshThread(swipeRefreshLayout), 500L)
    }

    // A Runnable, not a thread: postDelayed queues it on the layout's main-thread handler.
    private class StopRefreshThread(private val swipeRefreshLayout: SwipeRefreshLayout?) : Runnable {
        override fun run() {
            swipeRefreshLayout?.isRefreshing = false
        }
    }
}
