/*
 * Shows a paged, pull-to-refresh list of reward activity items for the type passed in its
 * arguments, and acts as the view side of RewardPresenter. On first visibility it builds the
 * presenter, the adapter and the listeners, then asks for page one. Pull-to-refresh and load-more
 * both call startRequest, and the presenter answers through the four query callbacks. A refresh
 * and a load-more lock each other out while running, and setRefreshStatus(false) unlocks both once
 * any answer arrives.
 */
package com.bralevex.library.activity.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.mine.adapter.RewardAdapter
import com.bralevex.library.activity.ui.mine.fragment.presenter.RewardContract
import com.bralevex.library.activity.ui.mine.fragment.presenter.RewardPresenter
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.bralevex.library.baselibrary.base.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.util.DensityUtils
import kotlinx.android.synthetic.main.reward_status_fragment.*

class RewardFragment : BaseFragment(), RewardContract.View {

    companion object {
        /**
         * Argument key holding the list type, read once in initPresenter.
         */
        const val CURRENT_TYPE = "current_type"
    }

    // List type read from the arguments: 1 selects the "up to standard" empty text, and any other
    // value selects the "did not make it" text.
    private var mType: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reward_status_fragment, container, false)
    }

    private var mPresenter: RewardPresenter? = null
    private var mAdapter: RewardAdapter? = null

    private fun initPresenter() {
        // Arguments are required. Without them this throws, so the list, listeners and first
        // request are never set up.
        arguments?.let {
            this.mType = it.getInt(CURRENT_TYPE, 0)
            mPresenter = RewardPresenter(this@RewardFragment, mType)
            return
        }

        throw NullPointerException()
    }

    private fun initRecyclerView() {
        // Relies on initPresenter having already set mType.
        mAdapter = RewardAdapter(mType)

        val empty_view = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null)
        val emptyText: TextView? = empty_view?.findViewById(R.id.emptyText)
        val layoutParam = emptyText?.layoutParams as LinearLayout.LayoutParams?
        layoutParam?.apply {
            // Lifts the empty message 100 dp above the bottom of its layout.
            bottomMargin = DensityUtils.dp2px(mContext, 100f)
        }
        emptyText?.apply {
            layoutParams = layoutParam
            text = if (mType == 1) {
                resources.getString(R.string.empty_up_to_standard)
            } else {
                resources.getString(R.string.empty_did_not_make_it)
            }
        }

        // The adapter shows this view whenever its data is empty. setEmptyView later rewrites its
        // text.
        mAdapter?.emptyView = empty_view

        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = mAdapter
    }

    private fun initListener() {
        // Load-more is switched off so that a refresh and a page load never run together.
        // setRefreshStatus(false) switches it back on.
        listRefresh.setOnRefreshListener {
            mAdapter?.apply {
                setEnableLoadMore(false)
            }
            mPresenter?.startRequest(true)
        }

        // Runs after initRecyclerView. If mAdapter were still null, these listeners would be
        // skipped without any error.
        mAdapter?.apply {
            // 1: alpha-in load animation
            openLoadAnimation(1)
            setOnLoadMoreListener({
                // Blocks pull-to-refresh while the next page loads.
                listRefresh?.setEnabled(false)
                mPresenter?.startRequest(false)
            }, listRecyclerView)
        }

        mAdapter?.setOnItemChildClickListener({ adapter, view, position ->
            when (view?.id) {
                R.id.reward_item -> {
                    // Items are routed to the detail screen as a parcelable extra, so each element
                    // of the adapter's data must be an ActivityItemBean.
                    val rewardBean = adapter.data[position] as ActivityItemBean
                    ARouter.getInstance().build("/activity/detail")
                            .withParcelable("EXTRA_DATA", rewardBean)
                            .navigation()
                }
            }
        })
    }

    override fun onFirstUserVisible() {
        // The order matters: the presenter sets mType, the adapter needs mType, and the listeners
        // need the adapter.
        initPresenter()
        initRecyclerView()
        initListener()
        setRefreshStatus(true)
        mPresenter?.startRequest(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.apply {
            // Drops the presenter reference. Later refresh or load-more triggers then do nothing.
            mPresenter = null
        }
    }

    override fun queryRewardListLoadSuccess(data: MutableList<ActivityItemBean>) {
        setRefreshStatus(false)

        mAdapter?.addData(data)
        // A page shorter than the page size is taken as the last page. With a size of 5, 3 items
        // end load-more and 5 items allow another load. If there is no presenter, the limit falls
        // back to 0, so loading is always marked complete.
        if (data.size < (mPresenter?.getPageSize() ?: 0)) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun queryRewardListError(resp: String?, isRefresh: Boolean) {
        setRefreshStatus(false)
        if (isRefresh) {
            // A failed refresh clears the list and shows the message. A failed page load only
            // marks load-more as failed, so the items already shown stay.
            setEmptyView(resp)
        } else {
            mAdapter?.loadMoreFail()
        }
    }

    override fun queryRewardListEmpty(isRefresh: Boolean) {
        setRefreshStatus(false)
        if (isRefresh) {
            setEmptyView(null)
        } else {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun queryRewardListRefreshSuccess(data: MutableList<ActivityItemBean>) {
        setRefreshStatus(false)

        // Replaces the whole list. For example, 2 items against a page size of 5 end load-more at
        // once.
        mAdapter?.setNewData(data)
        if (data.size < (mPresenter?.getPageSize() ?: 0)) {
            mAdapter?.loadMoreEnd()
        }
    }

    private fun setEmptyView(s: String?) {
        // Clearing the data makes the adapter show its empty view. The text is then the given
        // message, or the type's default text when the message is null or empty.
        mAdapter?.setNewData(null)
        mAdapter?.apply {
            val emptyText: TextView? = emptyView?.findViewById(R.id.emptyText)
            emptyText?.text = if (s.isNullOrEmpty()) {
                if (mType == 1) {
                    resources.getString(R.string.empty_up_to_standard)
                } else {
                    resources.getString(R.string.empty_did_not_make_it)
                }
            } else {
                s
            }
        }
    }

    private fun setRefreshStatus(refresh: Boolean) {
        if (listRefresh != null) {
            if (refresh) {
                // True only shows the spinner. It leaves the enabled states alone.
                listRefresh.isRefreshing = refresh
            } else {
                // False re-enables both pull-to-refresh and load-more, and hides the spinner 500
                // ms later. Inside the delayed block the view is reached through a null-safe call,
                // in case it is gone by then.
                listRefresh.isEnabled = true
                mAdapter?.setEnableLoadMore(true)
                listRefresh.postDelayed({
                    listRefresh?.isRefreshing = refresh
                }, 500)
            }
        }
    }
}
