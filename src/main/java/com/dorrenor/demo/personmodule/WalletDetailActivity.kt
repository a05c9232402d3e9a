/*
 * Shows the details of one wallet bill. ARouter fills billId and is_income, initData asks a
 * WalletDetailPresenter to load the bill by that id, and showBill writes its fields into
 * BillTabLayout rows. The route flag first picks the labels and title. showBill then works the
 * flag out again from the sign of the amount and reruns initView, so the labels follow the actual
 * bill. Rows with no order number or an empty remark are hidden.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.uicomponent.custom.layout.BillTabLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.withdraw.WalletDetailPresenter
import com.bralevex.library.util.base.ConvertHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat

@Route(path = "/person/walletdetail")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class WalletDetailActivity : BaseKoinActivity(){
    /**
     * Stays null when the extra is missing and is passed to loadTransDetail as it is.
     */
    @Autowired(name = "ID")
    @JvmField
    var billId: String? = null

    /**
     * Defaults to true when the extra is missing.
     */
    @Autowired(name = "is_income")
    @JvmField
    var isIncome: Boolean = true
    fun showBill(bill: Bill?) {
        bill?.let {
            // Zero counts as income; a negative amount such as -1500 sets this to false, and the
            // labels switch to expense.
            isIncome = BigDecimal(it.funds).compareTo(BigDecimal.ZERO) >= 0
            // Must run after isIncome is updated so the titles match the bill.
            initView()
            findViewById<TextView>(R.id.tv_bill_amount)?.let { amount ->
                amount.text = ConvertHelper.fen2yuan(it.funds, true)
            }
            findViewById<BillTabLayout>(R.id.ll_bill_type)
                ?.also { view ->
                    view.subTitle = it.typeName
                }
            findViewById<BillTabLayout>(R.id.ll_bill_account)
                ?.also { view ->
                    view.subTitle = "司机钱包-${it.frozenStatusShow}"
                }
            // createdAt is read as epoch millis via toLong and shown as year-month-day
            // hour:minute; the row keeps its old text when createdAt is null.
            it.createdAt?.let { time ->
                findViewById<BillTabLayout>(R.id.ll_create_time)
                    ?.also { view ->
                        view.subTitle =
                            TimeUtils.millis2String(time.toLong(), SimpleDateFormat("yyyy-MM-dd HH:mm"))
                    }
            }
            val sourceNo = it.sourceNo
            // A null sourceNo hides the row instead of leaving it blank.
            if (sourceNo != null) {
                findViewById<BillTabLayout>(R.id.ll_related_order_number)
                    ?.also { view ->
                        view.subTitle = sourceNo
                    }
            } else {
                findViewById<LinearLayout>(R.id.ll_related_order_number)?.visibility = View.GONE
            }
            findViewById<BillTabLayout>(R.id.ll_transaction_serial_number)
                ?.also { view ->
                    view.subTitle = it.transactionsNo
                }

            // Null or empty remarks hide the row; otherwise it is set and shown again, so a row
            // hidden before is restored.
            if (TextUtils.isEmpty(it.remark)) {
                findViewById<LinearLayout>(R.id.ll_transaction_desc)?.visibility = View.GONE
            } else {
                findViewById<BillTabLayout>(R.id.ll_transaction_desc)?.subTitle = it.remark
                findViewById<LinearLayout>(R.id.ll_transaction_desc)?.visibility = View.VISIBLE
            }
        }
    }


    override fun getLayoutId() = R.layout.person_activity_wallet_detail

    override fun initView() {
        findViewById<BillTabLayout>(R.id.ll_bill_type)
            ?.also { view ->
                view.title = if (isIncome) "收入类型" else "支出类型"
            }
        findViewById<BillTabLayout>(R.id.ll_bill_account)
            ?.also { view ->
                view.title = if (isIncome) "收入账户" else "支出账户"
            }
        // Sets the toolbar directly, because getBarTitle only reflects the route flag.
        mToolbar?.title = if (isIncome) "收入明细" else "支出明细"
    }

    override fun registerListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // A new presenter is built on each call and kept nowhere; this activity is passed as the
        // second argument.
        WalletDetailPresenter(getSkioApi())
            .loadTransDetail(billId,this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so billId and isIncome already hold the route
        // extras when the base class's creation code runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun isBarDarkMode()= false
    /**
     * Computed from the injected flag, which can differ from the bill's sign until showBill
     * updates the toolbar.
     */
    override fun getBarTitle()= if(isIncome) "收入明细" else "支出明细"
    override fun getNavigationIcon() = R.drawable.ic_white_back
    override fun getNavigationListener(): () -> Unit = {finish()}
}
