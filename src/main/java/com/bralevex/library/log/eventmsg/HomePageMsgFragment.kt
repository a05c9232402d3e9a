/*
 * Shows home messages in a swipe-to-refresh list, starts loading them when the view is created,
 * and lets the user open or dismiss each entry. onViewCreated builds the adapter before the
 * presenter, because initPresenter's setRefreshing and the later result callbacks both use
 * mAdapter. Data returns through setMessages, showEmptyMessage and removeMessage. setRefreshing
 * shows the spinner at once but hides it only after a delay.
 */
package com.bralevex.library.log.eventmsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrenor.module.basecommon.base.BaseKoinFragment
import com.dorrenor.module.basecommon.response.driver.CommonMessage
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.adapter.CommonMessageAdapter
import shared.core.framework.ui.decoration.ListDividerDecoration
import com.bralevex.library.log.main.MessagePresenter
import com.bralevex.library.log.nav.MessageJumper
import kotlinx.android.synthetic.main.fragment_homepage_msg.*

class HomePageMsgFragment : BaseKoinFragment() {
    // Set in initAdapter, which must run before initPresenter or any result callback.
    private lateinit var mAdapter: CommonMessageAdapter
    private var presenter: MessagePresenter? = null

    private fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter =
            CommonMessageAdapter(mutableListOf<CommonMessage>())
        mAdapter.openLoadAnimation(1)
        // Registered before the presenter exists; a pull before initPresenter only reaches the
        // presenter?. call, which does nothing.
        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        // Load-more stays off until the first setRefreshing(false) turns it back on.
        mAdapter.setEnableLoadMore(false)
        val emptyView: View? = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null)
        val ivEmpty = emptyView?.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty?.setImageResource(R.drawable.iv_empty_msg)
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无通知"
        mAdapter.setEmptyView(emptyView)
        // Declared inner so that clicks can reach the host activity.
        mAdapter.setOnItemClickListener(MsgItemClickListener())
        // Closing asks the presenter to remove the message; the row itself goes away only when
        // removeMessage is called.
        mAdapter.listener = (object : CommonMessageAdapter.OnCloseListener {
            override fun onCloseClick(msg: CommonMessage) {
                presenter?.removeMessage(msg)
            }
        })
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(ListDividerDecoration())
        recyclerView?.adapter = mAdapter
    }

    private fun initPresenter() {
        presenter = MessagePresenter(this, getSkioApi())
        // The spinner is shown before the first load, and any result path clears it through
        // setRefreshing(false).
        setRefreshing(true)
        refreshData()
    }

    fun setMessages(data: MutableList<CommonMessage>) {
        setRefreshing(false)
        mAdapter.setNewData(data)
        // An empty result goes on to showEmptyMessage, which sets the list and the refresh state
        // again and puts the default text in the empty view.
        if (data.isEmpty()) {
            showEmptyMessage("暂无通知")
        }
    }

    fun showEmptyMessage(errMsg: String) {
        setRefreshing(false)
        // Resetting to an empty list makes the empty view visible before its text is changed to
        // errMsg.
        mAdapter.setNewData(mutableListOf<CommonMessage>())
        mAdapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = errMsg
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_homepage_msg, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPresenter()
    }

    fun refreshData() {
        presenter?.loadHomeMessages()
    }

    fun removeMessage(msg: CommonMessage) {
        // indexOf matches by equality and gives -1 when the message is absent. A message that was
        // already removed is ignored, and with duplicates only the first match goes.
        val indexOf = mAdapter.data.indexOf(msg)
        if (indexOf > -1) {
            mAdapter.remove(indexOf)
        }
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        // True only shows the spinner. False re-enables the layout and load-more, then schedules
        // the spinner to stop.
        if (isRefreshing) {
            swipeRefreshLayout?.isRefreshing = true
        } else {
            swipeRefreshLayout?.isEnabled = true
            mAdapter.setEnableLoadMore(true)
            // Hide the refresh indicator after a short delay
            swipeRefreshLayout?.let { layout -> layout.postDelayed(RefreshStopTask(layout), 500) }
        }
    }

    internal class RefreshStopTask(private val layout: SwipeRefreshLayout) : Runnable {
        override fun run() {
            layout.isRefreshing = false
        }
    }

    internal inner class MsgItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The as? cast gives null for rows that are not CommonMessage, so such clicks do
            // nothing.
            val item: CommonMessage? = adapter.getItem(position) as? CommonMessage
            item?.let {
                // The two type checks are separate ifs, not an else chain. The event branch runs
                // only while an activity is attached.
                if (it is EventMessage) {
                    activity?.also { act ->
                        MessageJumper.openEventMessage(it, act)
                    }
                }

                if (it is SystemMessage) {
                    // The message's appCode and skipId are handed to
                    // SystemMessageFragment.navigate.
                    SystemMessageFragment.navigate(it.appCode, it.skipId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
