/*
 * Shows one withdrawal's amount, status, step times and account, reached through the
 * "/person/withdrawdetail" route with a withdrawNo and a show_button flag. ARouter fills both
 * fields in onCreate before super.onCreate. initData then sets the button, finds the
 * WithdrawStatusView in the view tree and asks WithdrawDetailPresenter for the detail. bindInfos()
 * writes a WithdrawInfos into the views. When show_button is true the back icon is hidden, and the
 * complete button finishes the screen and posts an EventHolder on the default EventBus.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.demo.personmodule.view.WithdrawStatusView
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.event.EventHolder
import com.dorrenor.module.basecommon.response.wallet.WithdrawInfos
import com.bralevex.library.log.presenter.WithdrawDetailPresenter
import com.alibaba.android.arouter.launcher.ARouter
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.bralevex.library.util.base.ConvertHelper
import app.core.module.common.util.click.SingleClickListener as OnSingleClickListener
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar

@Route(path = "/person/withdrawdetail")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class WithdrawDetailActivity : BaseKoinActivity() {

    /**
     * When true the complete button is visible and the navigation icon is removed.
     */
    @Autowired(name = "show_button")
    @JvmField
    var showButton = false

    @Autowired(name = "withdrawNo")
    @JvmField
    var withdrawNo: String? = null

    private var statusView: WithdrawStatusView? = null

    override fun getLayoutId(): Int {
        return R.layout.withdraw_detail_activity
    }

    override fun initData(savedInstanceState: Bundle?) {


        updateButtonVisibility()

        // The status view is searched depth-first from the window's decor view rather than looked
        // up by id.
        statusView = findStatusView(window.decorView)

        statusView ?.apply {
            // Sets a starting chart state before any detail is bound; bindInfos later replaces the
            // third step.
            setStatus(WithdrawStatusView.STATUS.successed, WithdrawStatusView.STATUS.successed, WithdrawStatusView.STATUS.error)
        }

        WithdrawDetailPresenter.requestDetail(this, getSkioApi(), withdrawNo)
    }

    /**
     * A null infos leaves every view as it was.
     */
    fun bindInfos(infos: WithdrawInfos?){

        infos?.also {

            val moneyInFen = ConvertHelper.fen2yuanDec(it.funds)

            val money = ConvertHelper.formatMoneySplite(moneyInFen.toString())

            val money2 = money

            findViewById<TextView>(R.id.tv_amount)?.text = money
            findViewById<TextView>(R.id.tv_status)?.text = WithdrawDetailPresenter.getStatusText(it)
            findViewById<TextView>(R.id.tv_status)?.setTextColor(WithdrawDetailPresenter.getStatusColor(it.withdrawStatus))
            findViewById<TextView>(R.id.tv_status3)?.text = WithdrawDetailPresenter.getResultText(it)
            findViewById<TextView>(R.id.tv_status3)?.setTextColor(WithdrawDetailPresenter.getResultColor(it.withdrawStatus))

            // An exception anywhere in this block skips the remaining time fields, while the
            // amount, account and status updates after it still run.
            try {
                val calendar = Calendar.getInstance()
                // An applyTime that String2Long cannot read falls back to 0, which formats as the
                // epoch instant in the device's time zone.
                calendar.timeInMillis = ConvertHelper.String2Long(it.applyTime, 0)
                val timestr = dateFormat.format(calendar.time)
                findViewById<TextView>(R.id.tv_status1_time)?.text = timestr
                calendar.timeInMillis = ConvertHelper.String2Long(it.withdrawTime, 0)
                findViewById<TextView>(R.id.tv_status2_time)?.text = dateFormat.format(calendar.time)
                findViewById<TextView>(R.id.tv_status3_time)?.text = WithdrawDetailPresenter.getResultTime(it, dateFormat)
                // The withdraw time label reuses the apply time string, not withdrawTime.
                findViewById<TextView>(R.id.tv_withdraw_time)?.text = timestr
            } catch (e: Exception) {

            }

            findViewById<TextView>(R.id.tv_amount2)?.text = money2

            findViewById<TextView>(R.id.tv_account)?.text = WithdrawDetailPresenter.getAccountText(it)

            // An empty remark leaves tv_msg with its layout text.
            if (!TextUtils.isEmpty(it.remark)) {
                findViewById<TextView>(R.id.tv_msg)?.text = it.remark
            }

            statusView?.apply {
                setStatus(WithdrawStatusView.STATUS.successed, WithdrawStatusView.STATUS.successed, WithdrawDetailPresenter.getChartStatus(it))
            }

        }

    }

    fun updateButtonVisibility() {
        findViewById<Button>(R.id.btn_complete)?.visibility = if (showButton) View.VISIBLE else View.GONE
    }

    /**
     * Returns the first WithdrawStatusView in pre-order traversal, or null if the tree has none.
     */
    private fun findStatusView(view: View): WithdrawStatusView? {
        if (view is WithdrawStatusView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findStatusView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        /**
         * Shared by all instances through the companion object; it formats to minute precision.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    override fun initView() {

    }

    override fun getNavigationIcon(): Int? {

        // With the complete button shown, no back icon is given, so the button is the visible way
        // out.
        return if (showButton) {
            null
        } else {
            R.drawable.ic_white_back
        }

    }

    override fun getNavigationListener(): (() -> Unit)? {
        return {
            finish()
        }
    }

    override fun getBarTitle(): String? {
        return "提现详情"
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun registerListener() {

        findViewById<Button>(R.id.btn_complete)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The activity is finished before the event is posted, so subscribers receive the
                // EventHolder after this screen has begun closing.
                this@WithdrawDetailActivity.finish()

                EventBus.getDefault().post(EventHolder())

                UmengHelper.trackEvent(R.string.umeng_click_end)
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that showButton and withdrawNo hold their
        // route values before any code reached through super.onCreate reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }


}
