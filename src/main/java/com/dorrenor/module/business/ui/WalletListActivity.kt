/*
 * Shows bill records on three pages: all, income only and expense only. Above them are labels for
 * monthly income and remaining totals, a month picker and a filter popup. Each page is a
 * BillListFragment and reports its monthly totals back through setMonthlyBill. updateMoneyLabels
 * then shows the totals of whichever page is current. Confirming filters refreshes only the
 * current page, while picking a month refreshes every page. Filter clicks use the presenter, which
 * stays null until initData creates it, so a click before then does nothing when no bill config is
 * cached.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.BillListPresenter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.ui.dialog.BillFilterPopupWindow
import com.dorrenor.module.basecommon.response.wallet.BillMonthly

import com.bralevex.library.http.extens.bindLifecycle as bindUntilEvent
import com.dorrenor.module.common.ext.clicks
import com.dorrenor.module.common.utils.MoneyFormatter
import shared.core.framework.common.utils.EventTracker
import app.core.module.bill.ui.adapter.BillPagerAdapter
import app.core.module.bill.ui.fragment.BillListFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.bill_list_activity.*

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Keeps the filter arrays, the selected month and one cached monthly total per page, so the labels
 * can be redrawn from memory when the user switches tabs.
 */
class WalletListActivity : BaseBarActivity() {
    private var presenter: BillListPresenter? = null
    /**
     * Holds the last totals reported for page 0; incomeMonthly and expenseMonthly do the same for
     * pages 1 and 2.
     */
    private var allMonthly: BillMonthly? = null
    private var incomeMonthly: BillMonthly? = null
    private var expenseMonthly: BillMonthly? = null
    /**
     * Filter selections live here between popups; they are replaced as whole objects on confirm
     * and emptied whenever the pager's scroll state changes.
     */
    var primaryFilters: SparseArray<Int>? = null
    var secondaryFilters: SparseArray<Int>? = null
    /**
     * Starts as the current moment, so the first picker opens on the current month.
     */
    var selectedDate: Date = Date()

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WalletListActivity::class.java))
        }
    }

    override fun isDarkMode(): Boolean = false

    override fun getLayoutId(): Int = R.layout.bill_list_activity

    override fun handleIntent(intent: Intent) {}

    override fun initView() {
        // With three pages, a limit of 2 keeps every page alive from any position, so
        // refreshFragments can reach all of them through the fragment manager.
        view_pager?.offscreenPageLimit = 2
        val adapter = BillPagerAdapter(supportFragmentManager)
        val fragmentList = ArrayList<BillListFragment>()
        // The index passed to instance matches the page position that onPageSelected and
        // setMonthlyBill switch on.
        fragmentList.add(BillListFragment.instance(0))
        fragmentList.add(BillListFragment.instance(1))
        fragmentList.add(BillListFragment.instance(2))
        adapter.setFragments(fragmentList, arrayOf("全部", "仅收入", "仅支出"))
        view_pager?.adapter = adapter
        tab?.setupWithViewPager(view_pager, false)
        view_pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Fires on every state change, including the return to idle, so filters are emptied on
            // any drag or settle between pages.
            override fun onPageScrollStateChanged(state: Int) {
                primaryFilters?.clear()
                secondaryFilters?.clear()
            }

            override fun onPageSelected(position: Int) {
                // Page 1 hides the remaining total and page 2 hides the income total; page 0 shows
                // both.
                when (position) {
                    0 -> {
                        tv_income_money.visibility = View.VISIBLE
                        tv_remain_money.visibility = View.VISIBLE
                    }
                    1 -> {
                        EventTracker.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_bill_in)
                        tv_income_money.visibility = View.VISIBLE
                        tv_remain_money.visibility = View.GONE
                    }
                    2 -> {
                        EventTracker.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_bill_out)
                        tv_income_money.visibility = View.GONE
                        tv_remain_money.visibility = View.VISIBLE
                    }
                }
                updateMoneyLabels()
            }
        })
    }

    /**
     * Picks the cached totals for the current page. A page with no cached totals yet leaves the
     * labels unchanged, and a null total is shown as zero.
     */
    private fun updateMoneyLabels() {
        when (view_pager?.currentItem ?: 0) {
            0 -> {
                allMonthly
            }
            1 -> incomeMonthly
            2 -> expenseMonthly
            else -> null
        }?.let { billMonthly ->
            tv_income_money?.text = getString(
                R.string.placeholder_income_money, MoneyFormatter.formatMoney(
                    billMonthly.incomeMoneyTotal ?: BigDecimal.ZERO
                )
            )
            tv_remain_money?.text = getString(
                R.string.placeholder_remain_money, MoneyFormatter.formatMoney(
                    billMonthly.remainMoneyTotal ?: BigDecimal.ZERO
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar?.setSubIcon(R.drawable.ic_filter)
        toolbar?.setSubIconListener {
            EventTracker.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_bill_select)
            val billConfig = CacheModel.instance.billConfig
            if (billConfig != null) {
                showFilterPopup(billConfig)
            } else {
                presenter?.getBillConfig(this@WalletListActivity, true)
            }
        }
    }

    /**
     * With isCurrentIndex true, only the fragment whose index in the manager's list equals the
     * pager's current item is refreshed. If view_pager is null, that comparison never matches, so
     * nothing is refreshed. With false, every BillListFragment is refreshed.
     */
    fun refreshFragments(isCurrentIndex: Boolean = false) {
        val fragments = supportFragmentManager.fragments
        for (i in fragments.indices) {
            if (fragments[i] is BillListFragment) {
                if (isCurrentIndex) {
                    if (i == view_pager?.currentItem)
                        (fragments[i] as BillListFragment).refresh(true)
                } else {
                    (fragments[i] as BillListFragment).refresh(true)
                }

            }
        }
    }

    /**
     * Gives the popup clones of the filter arrays, so edits the user cancels never reach the
     * activity's fields. Only a confirm replaces the fields and refreshes the current page. The
     * popup also receives the current page index, defaulting to 0.
     */
    fun showFilterPopup(billConfig: BillConfig) {
        val tempPrimaryFilters = primaryFilters?.clone()
        val tempSecondaryFilters = secondaryFilters?.clone()
        val listener = object : BillFilterPopupWindow.FilterListener {
            override fun onFiltersConfirmed(primaryFilters: SparseArray<Int>?, secondaryFilters: SparseArray<Int>?) {
                this@WalletListActivity.primaryFilters = primaryFilters
                this@WalletListActivity.secondaryFilters = secondaryFilters
                refreshFragments(true)
            }
        }
        val pop = BillFilterPopupWindow(
            this@WalletListActivity,
            billConfig,
            tempPrimaryFilters,
            tempSecondaryFilters,
            view_pager?.currentItem ?: 0
        )
        pop.listener = listener
        // The popup is anchored to the toolbar, and this throws if the toolbar view is absent.
        pop.show(toolbar!!)
    }

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): (() -> Unit) = {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presenter is created here; until then, the filter icon's fallback fetch in onCreate
        // has no effect.
        presenter = BillListPresenter(skioApi)
        presenter?.getBillConfig(this)
    }

    override fun getToolbarTitle(): String? = getString(R.string.str_bill)

    override fun setupListeners() {
        tv_select_month?.clicks {
            showMonthPicker()
        }
    }

    private fun showMonthPicker() {
        // The picker opens on day 1 of selectedDate's month, so reopening it keeps the last chosen
        // month.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(
            TimeUtils.getValueByCalendarField(selectedDate, Calendar.YEAR),
            TimeUtils.getValueByCalendarField(selectedDate, Calendar.MONTH),
            1
        )

        val endCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        val endDate = Date()
        // The range starts on day 1 of the same month one year earlier and ends now. For month M
        // of year Y, the picker spans from month M of year Y-1 through the current moment.
        endCalendar.set(
            TimeUtils.getValueByCalendarField(endDate, Calendar.YEAR) - 1, TimeUtils.getValueByCalendarField(
                endDate,
                Calendar.MONTH
            ), 1
        )

        val pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                selectedDate = date
                // Compares both year and month with now, so the same month in an earlier year gets
                // a month number rather than the current-month label.
                if (TimeUtils.getValueByCalendarField(
                        selectedDate,
                        Calendar.YEAR
                    ) == TimeUtils.getValueByCalendarField(TimeUtils.getNowDate(), Calendar.YEAR)
                    && TimeUtils.getValueByCalendarField(
                        selectedDate,
                        Calendar.MONTH
                    ) == TimeUtils.getValueByCalendarField(TimeUtils.getNowDate(), Calendar.MONTH)
                ) {
                    tv_select_month?.text = "本月"
                } else {
                    // Calendar.MONTH is zero-based, so a value of 0 is shown as 1 and 11 as 12.
                    tv_select_month?.text =
                        "${TimeUtils.getValueByCalendarField(selectedDate, Calendar.MONTH) + 1}月"
                }
                // 延迟刷新
                io.reactivex.Observable.timer(400, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(this, Lifecycle.Event.ON_STOP).subscribe {
                        // The 400 ms timer is bound to ON_STOP, so the refresh is dropped if the
                        // activity stops first. When it does fire, it refreshes every page for the
                        // new month, not only the current one.
                        refreshFragments()
                    }
            })
            .setDate(startCalendar)
            .setRangDate(endCalendar, nowCalendar)
            .setType(booleanArrayOf(true, true, true, true, true, true))// 默认全部显示
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText("")
            .setContentTextSize(22)
            .setTitleSize(15)
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue2))
            .setCancelColor(ContextCompat.getColor(this, R.color.gray2))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
            .setTextColorOut(ContextCompat.getColor(this, R.color.gray5))
            .setBgColor(ContextCompat.getColor(this, R.color.white))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
            .setDividerColor(ContextCompat.getColor(this, R.color.color_disable))
            .setOutSideColor(ContextCompat.getColor(this, R.color.white))
            .isDialog(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCyclic(false)
            .setType(booleanArrayOf(true, true, false, false, false, false))// 只显示年月
            .setLunarCalendar(false)
            .isCenterLabel(true)
            .setItemVisibleCount(7)
            .setOutSideCancelable(true)
            .build()

        // Adjusts the picker's container after build: a top margin of 17 dp, 20 dp side padding,
        // 17 dp bottom padding and a solid white background.
        val pickerView = pvTime.getDialogContainerLayout() as FrameLayout
        val lp = pickerView.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = SizeUtils.dp2px(17.5f - 0.5f)
        pickerView.layoutParams = lp

        pickerView.setPadding(
            SizeUtils.dp2px(20f),
            0,
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(17f)
        )
        pickerView.background = ColorDrawable(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        pvTime.show()
    }

    /**
     * A position outside 0..2 stores nothing but still redraws the labels. Totals for a page other
     * than the current one are only cached and appear when that page is selected.
     */
    fun setMonthlyBill(position: Int, billMonthly: BillMonthly) {
        when (position) {
            0 -> allMonthly = billMonthly
            1 -> incomeMonthly = billMonthly
            2 -> expenseMonthly = billMonthly
        }
        updateMoneyLabels()
    }
}
