/*
 * Shows event messages in a pull-to-refresh list that pages in more items as the user scrolls,
 * with the data coming from EventListPresenter. onViewCreated builds the adapter first and then
 * creates the presenter and starts the first refresh. The presenter reports back through showData,
 * appendData, showError and showLoadMoreEnd. A refresh and a load-more never run together, because
 * each one switches the other off until setLoading(false) turns both back on. The first time the
 * page becomes visible, the pending push count is set to zero and the host activity's title is
 * reset.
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
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.viewgroup.LoadMoreView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.MessagesActivity
import com.dorrenor.module.business.ui.adapter.EventMessageAdapter
import com.bralevex.library.log.main.EventListPresenter
import com.bralevex.library.log.nav.MessageJumper
import com.bralevex.library.log.session.DriverSession
import kotlinx.android.synthetic.main.fragment_event_msg.*

class EventMsgFragment : BaseKoinFragment() {

    private var presenter: EventListPresenter? = null
    private lateinit var mAdapter: EventMessageAdapter
    // True until setUserVisibleHint first reports the page as visible; after that, showData also
    // clears the push count on each full reload.
    private var firstVisit = true


    private fun refreshData() {
        presenter?.loadEventList(this, true)
    }


    private fun initView(){
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = EventMessageAdapter()
        mAdapter.setLoadMoreView(LoadMoreView())
        // A refresh turns off load-more so that two requests never overlap; any presenter callback
        // turns it back on through setLoading(false).
        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
            mAdapter.setEnableLoadMore(false)
        }
        // Load-more turns off swipe refresh for the same reason, and setLoading(false) turns it
        // back on.
        mAdapter.setOnLoadMoreListener({
            loadMoreData()
            swipeRefreshLayout?.isEnabled = false
        }, recyclerView)
        mAdapter.openLoadAnimation(1)
        val emptyView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_view, null)
        val emptyTextView = emptyView?.findViewById<TextView>(R.id.tv_empty)
        // The cast assumes tv_empty's parent is a LinearLayout; the empty text is raised by a
        // 100dp bottom margin.
        val layoutParams = emptyTextView?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.bottomMargin = SizeUtils.dp2px(100f)
        emptyTextView?.layoutParams = layoutParams
        emptyTextView?.text = "暂无通知"
        mAdapter.emptyView = emptyView
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter

        // The tapped item is cast to EventMessage and passed to MessageJumper only while the
        // fragment is attached to an activity.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val eventMessage = adapter.getItem(position) as EventMessage
            activity?.let { MessageJumper.openEventMessage(eventMessage, it) }
        }
    }

    private fun initPresenter() {
        presenter = EventListPresenter(getSkioApi())
        // mAdapter is lateinit, so the adapter must exist before this first refresh can call back;
        // that is why onViewCreated runs initView before initPresenter.
        setLoading(true)
        refreshData()
    }

    private fun loadMoreData() {
        presenter?.loadEventList(this, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_msg, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initPresenter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs only once per fragment instance, on the first time the page becomes visible.
        if (isVisibleToUser && firstVisit){
            firstVisit = false
            DriverSession.instance.getNewMessage().pushMessageCount = 0
            activity?.let {
                (activity as MessagesActivity).resetTitle()
            }

        }
    }

    fun showLoadMoreEnd() {
        setLoading(false)
        mAdapter.loadMoreEnd()
    }


    // When refresh is true, the list is emptied and errMsg is written into the empty view; when it
    // is false, only the load-more footer is marked as failed and the loaded items stay.
    fun showError(errMsg: String, refresh: Boolean) {
        setLoading(false)
        if (refresh) {
            mAdapter.setNewData(emptyList())
            mAdapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = errMsg
        } else {
            mAdapter.loadMoreFail()
        }
    }


    // loadMoreComplete lets the adapter ask for the next page when the user scrolls to the end
    // again.
    fun appendData(list: List<EventMessage>) {
        setLoading(false)

        mAdapter.addData(list)
        mAdapter.loadMoreComplete()
    }



    fun showData(list: List<EventMessage>) {
        setLoading(false)
        mAdapter.setNewData(list)
        // An empty result goes through showError, which puts the default empty text back over any
        // earlier error message.
        if (list.isEmpty()) showError("暂无通知", true)
        // After the first visit, each full reload clears the push count again and refreshes the
        // title.
        if (!firstVisit){
            DriverSession.instance.getNewMessage().pushMessageCount = 0
            (activity as MessagesActivity).resetTitle()
        }
    }

    // true only starts the spinner; false turns both gestures back on and hides the spinner after
    // a 500 ms delay.
    private fun setLoading(refreshing: Boolean) {
        if (refreshing) {
            swipeRefreshLayout?.isRefreshing = true
        } else {
            swipeRefreshLayout?.isEnabled = true
            mAdapter.setEnableLoadMore(true)
            swipeRefreshLayout?.postDelayed(StopRefreshTask(swipeRefreshLayout), 500)
        }
    }

    // Holds the layout it was given when posted and does nothing if that layout is null.
    private class StopRefreshTask(private val layout: SwipeRefreshLayout?) : Runnable {
        override fun run() {
            layout?.isRefreshing = false
        }
    }
}
