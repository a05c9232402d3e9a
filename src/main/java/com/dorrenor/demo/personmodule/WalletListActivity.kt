/*
 * Shows a user's bills on three swipeable pages, each a BillListFragment, with income and
 * remaining totals above them. Each page reports its monthly summary through setMonthlyData, and
 * updateSummaryViews shows the summary for whichever page is current. The month picker and the
 * filter popup both change shared state (selectedMonth, timeFilter, typeFilter) and then ask the
 * fragments to reload through refreshFragments. The toolbar filter uses the bill config cached in
 * DriverSession, or asks the presenter to load it when none is cached.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.demo.personmodule.view.BillFilterPopupWindow
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.basecommon.response.wallet.BillMonthly
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.log.withdraw.BillListPresenter
import com.bralevex.library.log.session.DriverSession
import com.bigkoo.pickerview.builder.TimePickerBuilder
import io.reactivex.schedulers.Schedulers
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.bralevex.library.log.schedulers.AndroidSchedulers
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.log.wallet.FragmentTabAdapter
import com.bralevex.library.log.billlist.BillListFragment
import com.bralevex.library.util.base.ConvertHelper
import io.reactivex.Observable
import kotlinx.android.synthetic.main.person_bill_list_activity.*
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The screen can be opened by this router path as well as by start().
 */
@Route(path = "/person/walletlist")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class WalletListActivity : BaseKoinActivity()  {

    companion object{
        @JvmStatic
        fun start(activity: Activity){
            val intent = Intent(activity,WalletListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun isBarDarkMode(): Boolean{
        return false
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): ()->Unit{
        return {
            finish()
        }
    }

    /**
     * Null until initData runs; the safe calls below do nothing while it is unset.
     */
    private var presenter: BillListPresenter? = null

    override fun getBarTitle(): String {
        return getString(R.string.str_bill)
    }

    override fun getLayoutId(): Int {
        return R.layout.person_bill_list_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = BillListPresenter(getSkioApi())
        presenter?.loadBillConfig(this)
    }

    /**
     * One summary per page, indexed like the pager positions 0, 1 and 2; each stays null until
     * setMonthlyData stores that page's data.
     */
    private var allBill:BillMonthly? = null
    private var incomeBill:BillMonthly? = null
    private var expenseBill:BillMonthly? = null

    /**
     * Filters shared by all pages; the popup replaces them and a page scroll clears them.
     */
    var timeFilter:SparseArray<Int>?=null
    var typeFilter:SparseArray<Int>?=null
    /**
     * Starts at the current date and is replaced by each month picked in showMonthPicker.
     */
    var selectedMonth = Date()

    override fun initView() {
        // With three pages and a limit of 2, all three fragments stay alive, so refreshFragments
        // can reach each one.
        view_pager?.offscreenPageLimit = 2
        val pagerAdapter = FragmentTabAdapter(supportFragmentManager)
        // The title order matches the index passed to newInstance and the branches in
        // onPageSelected and updateSummaryViews.
        pagerAdapter.setFragmentsAndTitles(listOf(
            BillListFragment.newInstance(0)
            , BillListFragment.newInstance(1)
            , BillListFragment.newInstance(2))
            , arrayOf("全部","仅收入","仅支出"))
        view_pager?.adapter = pagerAdapter
        tab?.setupWithViewPager(view_pager,false)
        view_pager?.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            // Runs on every scroll state change, including the start of a drag, so filters chosen
            // on one page do not carry over to the next; the pages are not reloaded here.
            override fun onPageScrollStateChanged(p0: Int) {
                timeFilter?.clear()
                typeFilter?.clear()
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Page 0 shows both totals, page 1 hides the remaining total, and page 2 hides the
            // income total.
            override fun onPageSelected(position : Int) {
                when(position){
                    0 -> {
                        tv_income_money.visibility = View.VISIBLE
                        tv_remain_money.visibility = View.VISIBLE
                    }
                    1 -> {
                        UmengHelper.trackEvent(R.string.umeng_click_bill_in)
                        tv_income_money.visibility = View.VISIBLE
                        tv_remain_money.visibility = View.GONE
                    }
                    2 -> {
                        UmengHelper.trackEvent(R.string.umeng_click_bill_out)
                        tv_income_money.visibility = View.GONE
                        tv_remain_money.visibility = View.VISIBLE
                    }
                }
                updateSummaryViews()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar?.menuText = "筛选"
        // Opens the filter at once when a cached config exists; otherwise it only asks the
        // presenter to load one.
        mToolbar?.menuListener = {
            UmengHelper.trackEvent(R.string.umeng_click_bill_select)
            val billConfig = DriverSession.instance.getBillConfig()
            if (billConfig!=null){
                showFilterDialog(billConfig)
            }else{
                presenter?.loadBillConfig(this,true)
            }
        }
    }

    override fun registerListener() {
        tv_select_month?.onViewClick {
            showMonthPicker()
        }
    }

    private fun updateSummaryViews(){
        // If the current page's summary has not arrived yet, the text views keep what they last
        // showed; for example, page 2 before expenseBill is set still shows page 0's totals.
        var mIncomeBill = when(view_pager?.currentItem ?: 0){
            0->allBill
            1->incomeBill
            2->expenseBill
            else->null
        }
        if (mIncomeBill!=null){
            // A missing total counts as zero before it goes through ConvertHelper.fen2yuan and
            // into the format string.
            tv_income_money?.text = getString(R.string.placeholder_income_money,ConvertHelper.fen2yuan(mIncomeBill.incomeMoneyTotal ?: BigDecimal.ZERO))
            tv_remain_money?.text = getString(R.string.placeholder_remain_money,ConvertHelper.fen2yuan(mIncomeBill.remainMoneyTotal ?: BigDecimal.ZERO))
        }
    }

    private fun showMonthPicker() {
        val startDate = Calendar.getInstance()
        // The wheel opens on day 1 of selectedMonth's month; Calendar.MONTH is zero-based and is
        // passed through unchanged.
        startDate.set(TimeUtils.getValueByCalendarField(selectedMonth, Calendar.YEAR),TimeUtils.getValueByCalendarField(selectedMonth, Calendar.MONTH),1)
        val endDate = Calendar.getInstance()
        val today = Calendar.getInstance()
        val now = Date()
        // The earliest selectable date is day 1 of the same month one year back, and the latest is
        // today; for example, month index 4 of year Y gives a range from day 1 of month index 4 in
        // Y-1 up to today.
        endDate.set(TimeUtils.getValueByCalendarField(now, Calendar.YEAR)-1,TimeUtils.getValueByCalendarField(now, Calendar.MONTH),1)
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {//选中事件回调
                selectedMonth = date
                // Only the year and month are compared, so any day in the current month gets the
                // current-month label.
                if (TimeUtils.getValueByCalendarField(selectedMonth, Calendar.YEAR) == TimeUtils.getValueByCalendarField(TimeUtils.getNowDate(), Calendar.YEAR)
                    && TimeUtils.getValueByCalendarField(selectedMonth, Calendar.MONTH) == TimeUtils.getValueByCalendarField(TimeUtils.getNowDate(), Calendar.MONTH) ){
                    tv_select_month?.text = "本月"
                }else{
                    // One is added because Calendar.MONTH is zero-based, so index 0 is shown as
                    // "1月".
                    tv_select_month?.text = "${TimeUtils.getValueByCalendarField(selectedMonth, Calendar.MONTH) + 1}月"
                }
                // Waits 400 ms, then reloads on the main thread; the subscription is bound to
                // ON_STOP, so no reload runs after the activity stops.
                Observable.timer(400,TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@WalletListActivity, Lifecycle.Event.ON_STOP)
                    .subscribe {
                        // Not forced, so every bill fragment reloads.
                        refreshFragments()
                    }
            }
        })
            .setDate(startDate)
            .setRangDate(endDate,today)
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText("")
            .setTitleSize(22) //标题文字大小
            .setContentTextSize(15) //滚轮文字大小
            .setSubmitColor(ContextCompat.getColor(this,R.color.text_blue2))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(this,R.color.gray2))//取消按钮文字颜色
            .setTextColorCenter(ContextCompat.getColor(this,R.color.text_dark))
            .setTextColorOut(ContextCompat.getColor(this,R.color.gray5))
            .setBgColor(ContextCompat.getColor(this,R.color.white))
            .setTitleBgColor(ContextCompat.getColor(this,R.color.white))
            .setDividerColor(ContextCompat.getColor(this,R.color.color_disable))
            .setTitleColor(ContextCompat.getColor(this,R.color.white))
            .isCyclic(false)
            .setLabel("年","月","日","时","分","秒")
            .isCenterLabel(false)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(false)
            .isTitleVisible(true)
            .setItemVisibleCount(7)
            .setDisplayDate(true)
            .build()

        // The cast throws if the picker's container is not a FrameLayout; margin, padding and
        // background are set after build and before show.
        val container = pvTime.dialogContainerLayout as FrameLayout
        val containerParams = container.layoutParams as FrameLayout.LayoutParams
        containerParams.topMargin = SizeUtils.dp2px(17f)
        container.layoutParams = containerParams
        container.setPadding(SizeUtils.dp2px(20f),0,SizeUtils.dp2px(20f),SizeUtils.dp2px(17f))
        container.background = ColorDrawable(ContextCompat.getColor(this,R.color.white))
        pvTime.show()
    }

    /**
     * A forced reload matches the index in the fragment manager's list against the pager index, so
     * it depends on that list holding the pages in pager order.
     */
    fun refreshFragments(isForce:Boolean = false){
        for ((i,item) in supportFragmentManager.fragments.withIndex()){
            if (item is BillListFragment){
                if (isForce){
                    // only the page currently shown is reloaded
                    if (i == view_pager?.currentItem){
                        item.loadBills(true)
                    }
                }else {
                    item.loadBills(true)
                }
            }
        }
    }

    /**
     * Only types 0 to 2 are stored; any other type changes nothing, but the totals for the current
     * page are still redrawn.
     */
    fun setMonthlyData(type:Int,billMonthly:BillMonthly){
        when(type){
            0 -> allBill = billMonthly
            1 -> incomeBill = billMonthly
            2 -> expenseBill = billMonthly
        }
        updateSummaryViews()
    }

    /**
     * The popup gets copies of the filters, so edits made in it do not touch the activity's state
     * until onFilter is called.
     */
    fun showFilterDialog(billConfig: BillConfig){
        BillFilterPopupWindow(this, billConfig
                , timeFilter?.clone()
                , typeFilter?.clone()
                , view_pager?.currentItem?: 0)
            .apply {
                // Replaces both filters with the popup's result, then reloads only the page on
                // screen.
                filterListener = object:BillFilterPopupWindow.OnFilterListener{
                    override fun onFilter(timeFilter: SparseArray<Int>?, typeFilter: SparseArray<Int>?) {
                        this@WalletListActivity.timeFilter = timeFilter
                        this@WalletListActivity.typeFilter = typeFilter
                        refreshFragments(true)
                    }
                }
            }
            .toggle(toolbar)
    }
}
