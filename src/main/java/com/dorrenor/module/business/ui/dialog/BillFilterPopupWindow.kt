/*
 * Shows a drop-down filter panel for bill records with two three-column grids of category options,
 * one for income and one for outlay, so the user can toggle items and confirm what is checked. The
 * constructor inflates the layout, binds the views, then sets up the window, adapters and click
 * handlers, and the passed-in sparse arrays seed each grid's checked state. Showing posts a
 * slide-in animation on the content view. Dismissal is overridden: it first slides the content up,
 * and the window only closes through dismissNow when that exit animation ends.
 */
package com.dorrenor.module.business.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.business.R

import lib.common.base.business.ui.adapter.BillFilterAdapter
import common.core.base.lib.view.ViewHelper
import shared.core.framework.ui.decoration.ListDividerDecoration as GridItemDecoration

/**
 * 流水过滤弹窗控制
 */
class BillFilterPopupWindow(private val context: Context, private val config: BillConfig, private var incomeArray: SparseArray<Int>?, private var outlayArray: SparseArray<Int>?, private val type: Int) : PopupWindow(context) {
    private var ll_content: LinearLayout? = null
    private var ll_outlay: LinearLayout? = null
    private var ll_income: LinearLayout? = null
    private var rv_income: RecyclerView? = null
    private var rv_outlay: RecyclerView? = null
    private var btn_confirm: Button? = null
    private var btn_reset: TextView? = null
    private var iv_background: View? = null
    private var fl_root: FrameLayout? = null

    private var incomeAdapter: BillFilterAdapter? = null
    private var outlayAdapter: BillFilterAdapter? = null

    /** 设置过滤的监听器 */
    var listener: FilterListener? = null

    /**
     * Order matters here: contentView must be set before bindViews looks up views in it, and
     * bindViews must run before initWindow, which works on the bound views.
     */
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill_filter, null, false)
        this.bindViews()
        this.initWindow()
    }

    fun initWindow() {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // With a focusable, outside-touchable window, a touch outside calls dismiss(), which here
        // starts the slide-out rather than closing at once.
        isFocusable = true
        animationStyle = R.style.window_animate_style
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A missing array is replaced by an empty one, so each adapter always gets a non-null
        // checked list.
        if (null == incomeArray) {
            incomeArray = SparseArray()
        }
        if (null == outlayArray) {
            outlayArray = SparseArray()
        }

        //初始化可见OUT
        when (type) {
            1 -> {ll_outlay?.visibility = View.GONE}
            2 -> {ll_income?.visibility = View.GONE}
        }

        //初始化可见IN
        when (type) {
            1 -> {ll_outlay?.visibility = View.GONE}
            2 -> {ll_income?.visibility = View.GONE}
        }

        rv_income?.layoutManager = GridLayoutManager(context, 3)
        rv_outlay?.layoutManager = GridLayoutManager(context, 3)

        rv_income?.addItemDecoration(GridItemDecoration())
        rv_outlay?.addItemDecoration(GridItemDecoration())

        incomeAdapter = BillFilterAdapter()
        outlayAdapter = BillFilterAdapter()

        // The seed arrays reach the adapters before any item data is set below.
        incomeAdapter?.let {
            it.configCheckedList(incomeArray)
        }

        outlayAdapter?.let {
            it.configCheckedList(outlayArray)
        }

        rv_income?.adapter = incomeAdapter
        rv_outlay?.adapter = outlayAdapter

        incomeAdapter?.let {
            // A tap passes the cell's position and item to the adapter's checked; the cast needs
            // the grid data to be ConfigType items.
            it.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    incomeAdapter?.let {
                        it.checked(position, adapter.getItem(position) as BillConfig.ConfigType)
                    }
                }
            })
        }

        outlayAdapter?.let {
            it.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    outlayAdapter?.let {
                        it.checked(position, adapter.getItem(position) as BillConfig.ConfigType)
                    }
                }
            })
        }

        //初始化数据
        config.transactionsType?.let {
            incomeAdapter?.setNewData(it.income)
            outlayAdapter?.setNewData(it.expend)
        }

        // A click on the root frame goes through the overridden dismiss, so the panel slides out
        // before closing.
        fl_root?.let {
            ViewHelper.onClick(it) {
                dismiss()
            }
        }

        // The listener gets the checked arrays from both adapters before the panel closes; with no
        // listener set, confirm only closes the panel.
        btn_confirm?.let {
            ViewHelper.onClick(it) {
                listener?.let {
                    it.onFiltersConfirmed(incomeAdapter?.getCheckedArray(), outlayAdapter?.getCheckedArray())
                }
                dismiss()
            }
        }

        // Reset clears both adapters without closing the panel or calling the listener.
        btn_reset?.let {
            ViewHelper.onClick(it) {
                incomeAdapter?.clear()
                outlayAdapter?.clear()
            }
        }
    }

    /**
     * Works as a toggle: a call while the popup is showing starts the animated dismiss instead.
     * Zero offsets and zero gravity place the window directly under the anchor.
     */
    fun show(anchor: View) {
        if (!isShowing) {
            PopupWindowCompat.showAsDropDown(this, anchor, 0, 0, 0)
            animateSlide(true, ll_content)
        } else {
            dismiss()
        }
    }

    /**
     * Skips the override and closes the window at once; the exit animation's end listener calls
     * this.
     */
    fun dismissNow() {
        super.dismiss()
    }

    /**
     * Every close request comes through here, including outside touches, root clicks and confirm,
     * and the real close happens only in SlideEndListener.
     */
    override fun dismiss() {
        animateSlide(false, ll_content)
    }


    /** 执行退出或者进入动画 */
    fun animateSlide(inAnimation: Boolean, view: View?) {
        view?.run {
            post(SlideAnimationTask(this@BillFilterPopupWindow, this, inAnimation))
        }
    }

    interface FilterListener {
        fun onFiltersConfirmed(income: SparseArray<Int>?, outlay: SparseArray<Int>?)
    }

    /** 绑定UI控件 */
    fun bindViews() {
        fl_root = contentView.findViewById(R.id.fl_root)
        ll_content = contentView.findViewById(R.id.ll_content)
        ll_outlay = contentView.findViewById(R.id.ll_outlay)
        ll_income = contentView.findViewById(R.id.ll_income)
        rv_income = contentView.findViewById(R.id.rv_income_filter)
        rv_outlay = contentView.findViewById(R.id.rv_outlay_filter)
        btn_confirm = contentView.findViewById(R.id.btn_confirm)
        btn_reset = contentView.findViewById(R.id.btn_reset)
        iv_background = contentView.findViewById(R.id.iv_background)
    }

    /**
     * Animates the view's y over 300 ms: entering runs from -height to 0 and exiting from 0 to
     * -height. For example, with a height of 400, entering moves y from -400 to 0.
     */
    private class SlideAnimationTask(private val popupWindow: BillFilterPopupWindow, private val view: View, private val entering: Boolean) : Runnable {
        override fun run() {
            val viewHeight = view.height
            val startMarginTop = if (entering) (-viewHeight).toFloat() else 0f
            val endMarginTop = if (entering) 0f else (-viewHeight).toFloat()
            val animator = ValueAnimator.ofFloat(startMarginTop, endMarginTop)
            animator.duration = 300
            animator.repeatCount = 0
            animator.addUpdateListener(SlideUpdateListener(this))

            animator.addListener(SlideEndListener(this))
            animator.start()
        }

        private class SlideEndListener(private val task: SlideAnimationTask) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Only the exit animation closes the window; the entering animation just ends with
                // the view in place.
                if (!task.entering) {
                    task.popupWindow.dismissNow()
                }
            }
        }

        private class SlideUpdateListener(private val task: SlideAnimationTask) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val v = animation.animatedValue as Float
                task.view.y = v
                // During exit the background fades as the content rises: alpha = 1 - |y| / 300
                // (the duration), so y = -150 gives 0.5.
                if (!task.entering) {
                    task.popupWindow.iv_background?.let {
                        it.alpha = 1.0f - Math.abs(v) / animation.duration
                    }
                }
            }
        }
    }
}
