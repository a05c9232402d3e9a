/*
 * A RecyclerView that adds pull-to-refresh and load-more around the caller's adapter. setAdapter
 * wraps that adapter in a WrapAdapter along with a header array and a footer array, and an
 * observer passes the inner adapter's change notifications on to the wrapper, with positions
 * shifted by the header count. Touch moves drag the header, and a release that starts a refresh
 * calls onRefresh. Reaching the end of the list calls onLoadMore and sets loadingData, which stays
 * set until the caller clears it through setLoadingData. An optional empty view is shown while the
 * wrapper holds only headers and footers.
 */
package com.dorrenor.module.uicomponent.recycleview

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.widget.list.recycler.WrapAdapter

class XRecyclerView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :RecyclerView(mContext, attrs, defStyle){

    /**
     * The listener is called with !! when load-more fires, so it must be set before the list can
     * reach its end with load-more enabled.
     */
    fun setLoadingListener(listener: LoadingListener) {
        this.loadingListener = listener
    }

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var wrapAdapter: WrapAdapter? =null
    /**
     * Kept so that the observer can be unregistered from the old adapter when setAdapter replaces
     * it.
     */
    private var innerAdapter: Adapter<ViewHolder>? = null

    private var refreshHeader: YunRefreshHeader? = null
    /**
     * Set to true when onLoadMore fires and left true until the caller passes false to
     * setLoadingData; while it is true, no further load-more starts.
     */
    private var loadingData = false
    /**
     * While true, load-more is not triggered; each refresh resets it to false.
     */
    private var isnomore = false
    private var emptyView: View? = null
    /**
     * The refresh header sits at key 0, and the size of this array is the offset added to every
     * inner adapter position.
     */
    private val headerViews:SparseArray<View> = SparseArray()
    /**
     * Holds a single footer at key 0, which several methods read directly.
     */
    private val footViews:SparseArray<View> = SparseArray()
    /**
     * Passes each change of the inner adapter on to the wrapper, with positions shifted by the
     * number of headers. For example, with one header, an insertion at inner position 3 reaches
     * the wrapper as position 4. It relies on wrapAdapter being set, which setAdapter does before
     * registering the observer.
     */
    private val dataObserver:AdapterDataObserver = object :AdapterDataObserver() {
        override fun onChanged() {
            wrapAdapter!!.notifyDataSetChanged()
            updateEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeInserted(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount)
            updateEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapAdapter!!.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload)
            updateEmptyView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            wrapAdapter!!.notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size())
            updateEmptyView()
        }

        // Shows the empty view when the wrapper's count equals the number of headers plus footers,
        // for example a count of 2 with one header and one footer, and hides it otherwise; it does
        // nothing when no empty view is set.
        fun updateEmptyView() {
            val emptyView = getEmptyView()
            if (emptyView != null) {
                if (wrapAdapter != null && wrapAdapter!!.itemCount == headerViews.size() + footViews.size()) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
            }
        }
    }
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true

    init{
        initViews(mContext)
    }
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Load-more is considered only when the list cannot scroll further down, no load is
        // running and load-more is enabled.
        if (!canScrollVertically(1) && !loadingData && loadingMoreEnabled) {
            val layoutManager = layoutManager
            val lastVisibleItemPosition: Int
            // A staggered grid reports one last position per span, so the largest is used. Any
            // layout manager other than these three kinds makes the cast in the else branch throw.
            if (layoutManager is GridLayoutManager) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(into)
                lastVisibleItemPosition = findMax(into)
            } else {
                lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            // With 20 items and a threshold of 2, loading starts once the last visible position is
            // 18 or later. The itemCount > childCount check keeps a list that fits on one screen
            // from loading.
            if (layoutManager.childCount > 0
                && lastVisibleItemPosition >= layoutManager.itemCount - loadMoreThreshold
                && layoutManager.itemCount > layoutManager.childCount
                && !isnomore) {
                // Load-more is blocked while the header is refreshing (2) or done (3). This line
                // needs refreshHeader, which exists only if pull refresh was on when initViews
                // ran.
                if (refreshHeader!!.state < YunRefreshHeader.STATE_REFRESHING) {
                    loadingData = true
                    val footView: View = footViews.get(0)
                    // The built-in footer gets its own loading state; a custom footer set through
                    // addFootView is only made visible.
                    if (footView is LoadingMoreFooter) {
                        footView.setState(0) // loading
                    } else {
                        footView.visibility = View.VISIBLE
                    }
                    loadingListener!!.onLoadMore()
                    // Stops any scroll in progress, so the list stays at the end while data loads.
                    stopScroll()
                }
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A lastY of -1 means no gesture is being tracked, so the first event sets it and its
        // delta is 0.
        if (lastY == -1f) {
            lastY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = ev.rawY - lastY
                lastY = ev.rawY
                // Pulls drive the header only while it has a parent, that is, while the top of the
                // list is shown. Finger distance is divided by DRAG_RATE, so a 35 px move grows
                // the header by 20 px.
                if (isOffsetFirstItem() && pullRefreshEnabled) {
                    refreshHeader!!.onMove(deltaY / DRAG_RATE)
                    // Returning false without calling super keeps RecyclerView from scrolling the
                    // list while the header is partly pulled out.
                    if (refreshHeader!!.getVisibleHeight() > 0 && refreshHeader!!.state < YunRefreshHeader.STATE_REFRESHING) {
                        return false
                    }
                }
            }

            else -> {//手指离开屏幕
            // This branch handles every action other than down and move, including cancel.
            lastY = -1f
                if (isOffsetFirstItem() && pullRefreshEnabled) {
                    // onRelease returns true only when this release started a refresh. The no-more
                    // flag is then cleared and the built-in footer hidden, so load-more can run
                    // again after the new data arrives.
                    if (refreshHeader!!.onRelease()) {
                        if (loadingListener != null) {
                            loadingListener!!.onRefresh()
                            isnomore = false
                            val footView: View = footViews.get(0)
                            if (footView is LoadingMoreFooter) {
                                if (footView.getVisibility() != View.GONE) {
                                    footView.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    private var lastY =-1f
    /**
     * Number of items from the end at which load-more starts.
     */
    private val loadMoreThreshold= 2


    /**
     * lastPositions must hold at least one value, because its first element is read without a
     * check.
     */
    fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * A null adapter is still wrapped and set. The final onChanged call brings the wrapper and the
     * empty view up to date at once.
     */
    override fun setAdapter(adapter: Adapter<ViewHolder>?) {
        innerAdapter?.unregisterAdapterDataObserver(dataObserver)
        innerAdapter = adapter
        wrapAdapter = WrapAdapter(headerViews, footViews,adapter)
        super.setAdapter(wrapAdapter)
        if (null != adapter) {
            adapter.registerAdapterDataObserver(dataObserver)
        }
        dataObserver.onChanged()
    }

    fun setLoadingData(loadingData: Boolean) {
        this.loadingData = loadingData
        if (!loadingData) {
            // Hides the footer at key 0 only when loading ends; passing true does not show it.
            footViews.get(0).visibility = View.GONE
        }
    }

    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
    }

    fun setPullRefreshEnabled(pullRefreshEnabled: Boolean) {
        this.pullRefreshEnabled = pullRefreshEnabled
    }

    /**
     * When called from init, pullRefreshEnabled still holds its initial true, so the header is
     * created there; a later setPullRefreshEnabled(false) only stops drag handling.
     */
    fun initViews(context:Context){
        if (pullRefreshEnabled) {
            refreshHeader = YunRefreshHeader(context)
            (headerViews as SparseArray<View>).put(0, refreshHeader)
        }
        val footView: View = LoadingMoreFooter(context)
        addFootView(footView, false)
        footViews.get(0).visibility = View.GONE
    }

    /**
     * Afterwards isOffsetFirstItem returns false, so pull gestures stop driving the header, and
     * the header offset becomes 0.
     */
    fun clearHeaders() {
        (headerViews as SparseArray<View>).clear()
    }

    /**
     * The header having a parent is taken as the sign that the top of the list is on screen.
     */
    fun isOffsetFirstItem(): Boolean {
        if ((headerViews as SparseArray<View>).size() == 0) {
            return false
        }
        val headerView: View = headerViews.get(0)
        return if (headerView.getParent() != null) {
            true
        } else {
            false
        }
    }


    /**
     * Clears the array first, so exactly one footer is left, at key 0.
     */
    fun addFootView(view: View, isLoadingMoreFooter: Boolean) {
        footViews.clear()
        footViews.put(0, view)

    }


    fun getEmptyView(): View? {
        return emptyView
    }

    /**
     * Only stores the view; its visibility is updated on the next adapter change or setAdapter
     * call.
     */
    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

    companion object {
        /**
         * Divisor applied to finger movement, so the header grows more slowly than the finger
         * moves.
         */
        private const val DRAG_RATE = 1.75f
    }

}
