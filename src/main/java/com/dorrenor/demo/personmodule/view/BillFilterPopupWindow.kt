/*
 * Shows a filter popup that drops below an anchor view and offers income and expense categories
 * from BillConfig as two three-column grids. The constructor inflates the layout, caches its views
 * in bindViews, and then configures the window, adapters and click handlers in initView. toggle
 * shows the window and posts a slide-in animation. Every call to the overridden dismiss runs a
 * slide-out first, and only SlideEndListener removes the window, through dismissImmediately. The
 * selection arrays handed to the adapters hold the chosen categories, and confirm passes each
 * adapter's selections to filterListener.
 */
package com.dorrenor.demo.personmodule.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.demo.personmodule.R
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.log.wallet.BillFilterAdapter

/**
 * The selection arrays may be null and are replaced with empty ones in initView; mode 1 hides the
 * outlay section, mode 2 hides the income section, and any other value shows both.
 */
class BillFilterPopupWindow(private val context: Context,
                            private val billConfig: BillConfig,
                            private var incomeSelected: SparseArray<Int>?,
                            private var outlaySelected: SparseArray<Int>?,
                            private val mode: Int)
    : PopupWindow(context) {

    private var flRoot: FrameLayout? = null
    private var contentLayout: LinearLayout? = null
    private var outlayLayout: LinearLayout? = null
    private var incomeLayout: LinearLayout? = null
    private var incomeRecyclerView: RecyclerView? = null
    private var outlayRecyclerView: RecyclerView? = null
    private var confirmButton: Button? = null
    private var resetButton: TextView? = null
    private var backgroundView: View? = null
    private var incomeAdapter: BillFilterAdapter? = null
    private var outlayAdapter: BillFilterAdapter? = null

    /**
     * Set by the caller; if it is null, confirm only dismisses the popup.
     */
    var filterListener: OnFilterListener? = null


    /**
     * contentView must be assigned before bindViews, because every lookup there goes through
     * contentView.findViewById.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bill_filter, null, false)
        contentView = view
        bindViews()
        initView()
    }

    private fun bindViews() {
        flRoot = contentView.findViewById(R.id.fl_root)
        contentLayout = contentView.findViewById(R.id.ll_content)
        outlayLayout = contentView.findViewById(R.id.ll_outlay)
        incomeLayout = contentView.findViewById(R.id.ll_income)
        incomeRecyclerView = contentView.findViewById(R.id.rv_income_filter)
        outlayRecyclerView = contentView.findViewById(R.id.rv_outlay_filter)
        confirmButton = contentView.findViewById(R.id.btn_confirm)
        resetButton = contentView.findViewById(R.id.btn_reset)
        backgroundView = contentView.findViewById(R.id.iv_background)
    }

    /**
     * Starts a slide-out instead of closing at once; the window stays attached until the animation
     * ends and dismissImmediately runs.
     */
    override fun dismiss() {
        animateSlide(false, contentLayout)
    }

    private fun initView() {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.window_animate_style
        // 设置PopupWindow的背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Gives both adapters a non-null selection array even when the caller passed none.
        when (incomeSelected == null) {
            true -> incomeSelected = SparseArray()
            else -> {}
        }
        when (outlaySelected == null) {
            true -> outlaySelected = SparseArray()
            else -> {}
        }
        // Hides the section the mode excludes.
        when (mode) {
            1 -> outlayLayout?.visibility = View.GONE
            2 -> incomeLayout?.visibility = View.GONE
        }
        when (mode) {
            1 -> outlayLayout?.visibility = View.GONE
            2 -> incomeLayout?.visibility = View.GONE
        }

        // Three columns, which matches the position % 3 check in SpacingItemDecoration.
        val incomeLayoutManager = GridLayoutManager(context, 3)
        val outlayLayoutManager = GridLayoutManager(context, 3)
        incomeRecyclerView?.layoutManager = incomeLayoutManager
        incomeRecyclerView?.addItemDecoration(SpacingItemDecoration())
        outlayRecyclerView?.layoutManager = outlayLayoutManager
        outlayRecyclerView?.addItemDecoration(SpacingItemDecoration())

        incomeAdapter = BillFilterAdapter()
        outlayAdapter = BillFilterAdapter()
        incomeAdapter?.setSelectedPositions(incomeSelected)
        outlayAdapter?.setSelectedPositions(outlaySelected)
        incomeRecyclerView?.adapter = incomeAdapter
        outlayRecyclerView?.adapter = outlayAdapter

        // Tapping a cell toggles that position in the income adapter, passing the tapped item as a
        // BillConfig.ConfigType.
        incomeAdapter?.setOnItemClickListener { adapter, _, position ->
            incomeAdapter?.toggleSelection(position, adapter.getItem(position) as BillConfig.ConfigType)
        }

        outlayAdapter?.setOnItemClickListener { adapter, _, position ->
            outlayAdapter?.toggleSelection(position, adapter.getItem(position) as BillConfig.ConfigType)
        }

        // If transactionsType is null, both grids get no data and stay empty.
        val transactionsType = billConfig.transactionsType
        if (transactionsType != null) {
            incomeAdapter?.setNewData(transactionsType.income)
            outlayAdapter?.setNewData(transactionsType.expend)
        }

        // A tap on the root layout, which surrounds the content, also runs the animated dismiss.
        flRoot?.onViewClick {
            dismiss()
        }

        // The listener gets both adapters' selections before the slide-out starts.
        confirmButton?.onViewClick {
            filterListener?.onFilter(incomeAdapter?.getSelectedPositions(), outlayAdapter?.getSelectedPositions())
            dismiss()
        }

        // Clears the selections in both adapters but leaves the popup open.
        resetButton?.onViewClick {
            incomeAdapter?.clear()
            outlayAdapter?.clear()
        }
    }

    /**
     * Shows the popup directly below the anchor with no offset and slides the content in, or
     * starts the slide-out if it is already showing.
     */
    fun toggle(anchor: View) {
        if (!isShowing) {
            PopupWindowCompat.showAsDropDown(this@BillFilterPopupWindow, anchor, 0, 0, 0)
            animateSlide(true, contentLayout)
        } else {
            dismiss()
        }
    }

    /**
     * Skips the overridden dismiss and removes the window right away; SlideEndListener calls it
     * once the slide-out finishes.
     */
    fun dismissImmediately() {
        super.dismiss()
    }

    /**
     * Posting to the view's queue delays the animation until the view has been laid out, so its
     * height is known.
     */
    private fun animateSlide(show: Boolean, view: View?) {
        view?.post(SlideRunnable(this, view, show))
    }

    /**
     * Holds the popup, the animated view and the direction, which both listeners read back.
     */
    private class SlideRunnable(private val popup: BillFilterPopupWindow,
                                private val view: View,
                                private val show: Boolean) : Runnable {

        override fun run() {
            val height = view.height
            // For a view 400 px tall, showing animates y from -400 to 0 and hiding animates it
            // from 0 to -400.
            val animator = ValueAnimator.ofFloat(if (show) -height.toFloat() else 0F,
                    if (show) 0F else -height.toFloat())
            animator.duration = 300
            animator.repeatCount = 0
            animator.addUpdateListener(SlideUpdateListener(this))
            animator.addListener(SlideEndListener(this))
            animator.start()
        }

        /**
         * Moves the content to the animated y on every frame.
         */
        private class SlideUpdateListener(private val runnable: SlideRunnable)
            : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val t = animation.animatedValue as Float
                runnable.view.y = t
                if (!runnable.show) {
                    // With the 300 ms duration, t = -150 gives an alpha of 1 - 150/300 = 0.5.
                    runnable.popup.backgroundView?.alpha = 1 - (Math.abs(t) / animation.duration)
                }
            }
        }

        private class SlideEndListener(private val runnable: SlideRunnable)
            : AnimatorListenerAdapter() {
            /**
             * Only the slide-out ends by removing the window; a slide-in leaves it showing.
             */
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!runnable.show) {
                    runnable.popup.dismissImmediately()
                }
            }
        }
    }

    /**
     * Puts a 13 dp gap on the left and a 14 dp gap below each cell, but removes the left gap in
     * the first column, so positions 0, 3 and 6 have a left offset of 0.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = SizeUtils.dp2px(13f)
            outRect.bottom = SizeUtils.dp2px(14f)
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0
            }
        }
    }

    /**
     * Receives the income and outlay selections when the user presses confirm.
     */
    interface OnFilterListener {
        fun onFilter(incomeSelected: SparseArray<Int>?, outlaySelected: SparseArray<Int>?)
    }
}
