/*
 * A pull-to-refresh header whose visible height is the height of an inner container, set directly
 * from drag deltas and animated on release. onMove grows or shrinks the container and switches the
 * hint between normal and release-to-refresh, depending on whether the container is taller than
 * the measured full header height. onRelease starts refreshing when it is, then animates the
 * container to the full height while refreshing or to zero otherwise. state changes only through
 * updateState, which also sets the hint text.
 */
package com.dorrenor.module.uicomponent.recycleview

import android.animation.ValueAnimator
import android.app.ActionBar
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.widget.list.recycler.RefreshHeader
import com.dorrenor.module.uicomponent.R

class YunRefreshHeader @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(mContext, attrs, defStyle),RefreshHeader{

    private var statusText: TextView? = null
    private var container: LinearLayout? = null

    /**
     * Holds one of the STATE_ constants. Callers compare it with <, which relies on the order
     * NORMAL < RELEASE_TO_REFRESH < REFRESHING < DONE.
     */
    var state = STATE_NORMAL
        private set
    /**
     * The full header height, measured once in initView; a pull must pass this height to trigger a
     * refresh.
     */
    private var headerHeight = 0

    init {
        initView()
    }

    /**
     * Returns early when the state is unchanged, so the text is not set again on every move event.
     * A value outside the constants changes the state but not the text.
     */
    private fun updateState(state: Int) {
        if (state == this.state) return
        when (state) {
            STATE_NORMAL -> statusText!!.setText(R.string.listview_header_hint_normal)
            STATE_RELEASE_TO_REFRESH -> statusText!!.setText(R.string.listview_header_hint_release)
            STATE_REFRESHING -> statusText!!.setText(R.string.refreshing)
            STATE_DONE -> statusText!!.setText(R.string.refresh_done)
            else -> {
            }
        }
        this.state = state
    }

    private fun setVisiableHeight(height: Int) {
        var height = height
        // Negative heights are clamped to 0, so an upward drag larger than the shown height simply
        // collapses the header.
        if (height < 0) height = 0
        val lp = LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 0)
        lp.height = height
        container!!.layoutParams = lp
    }

    /**
     * With a headerHeight of 120, releasing at 150 starts refreshing and animates back to 120,
     * while releasing at 100 collapses the header to 0. If the header is already refreshing, it
     * settles at 120 and the method returns false.
     */
    override fun onRelease(): Boolean {
        var isOnRefresh = false
        val height: Int = getVisibleHeight()
        if (getVisibleHeight() > headerHeight && state < STATE_REFRESHING) {
            updateState(STATE_REFRESHING)
            isOnRefresh = true
        }
        // refreshing and header isn't shown fully: nothing to do
        if (state == STATE_REFRESHING && height <= headerHeight) {
        }
        var destHeight = 0 // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header
        if (state == STATE_REFRESHING) {
            destHeight = headerHeight
        }
        smoothScrollTo(destHeight)
        return isOnRefresh
    }

    /**
     * Animates from the current container height to destHeight over 300 ms, applying each frame
     * through setVisiableHeight.
     */
    fun smoothScrollTo(destHeight: Int){
        var animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight).setDuration(300)
        animator.start()
        animator.addUpdateListener { setVisiableHeight(it.animatedValue as Int)}
        animator.start()
    }

    override fun getVisibleHeight(): Int {
        // Returns the laid-out height, which changes only after the next layout pass following a
        // new layoutParams height.
        return container!!.height
    }

    /**
     * Measures right after inflating, while the container still has its inflated size, to record
     * headerHeight. The container is then set to height 0, so the header starts hidden.
     */
    fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_header, this)
        statusText = findViewById<TextView>(R.id.msg)

        measure(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT)
        headerHeight = measuredHeight
        gravity = Gravity.CENTER_HORIZONTAL
        //利用一个容器给mrecycleview填充
        container = findViewById<LinearLayout>(R.id.container)
        container!!.layoutParams = LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 0)
        layoutParams =
            LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
    }




    override fun onMove(delta: Float) {
        // Upward drags are ignored while the header is hidden, so only a downward pull opens it.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisiableHeight(delta.toInt() + getVisibleHeight())
            // The hint switches once the container is taller than headerHeight.
            if (state <= STATE_RELEASE_TO_REFRESH) { // 未处于刷新状态，更新提示
                if (getVisibleHeight() > headerHeight) {
                    updateState(STATE_RELEASE_TO_REFRESH)
                } else {
                    updateState(STATE_NORMAL)
                }
            }
        }
    }
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_RELEASE_TO_REFRESH = 1
        const val STATE_REFRESHING = 2
        const val STATE_DONE = 3

    }
}
