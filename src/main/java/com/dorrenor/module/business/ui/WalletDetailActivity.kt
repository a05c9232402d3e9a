/*
 * Shows the details of one wallet bill, labelled as income or expense. The bill id and a starting
 * income flag come from the intent. initData asks BillRequestExecutor for the bill, passing this
 * activity, and showBill fills the rows. showBill works out the flag again from the sign of the
 * amount and reruns initView, so the labels follow the bill rather than the caller's flag.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.basecommon.response.wallet.Bill
import com.dorrenor.module.common.utils.MoneyFormatter
import app.core.common.data.wallet.BillRequestExecutor
import kotlinx.android.synthetic.main.activity_wallet_detail.*
import java.math.BigDecimal
import java.text.SimpleDateFormat

class WalletDetailActivity : BaseBarActivity() {

    private var billId : String? = null
    /**
     * Defaults to true when the extra is absent; showBill overwrites it.
     */
    private var isIncome : Boolean = true

    override fun handleIntent(intent: Intent) {
        billId = intent.getStringExtra(KEY_BILL_ID)
        isIncome = intent.getBooleanExtra(KEY_IS_INCOME, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_wallet_detail

    override fun initView() {
        ll_bill_type?.setTitle(if (isIncome) "收入类型" else "支出类型")
        ll_bill_account?.setTitle(if (isIncome) "收入账户" else "支出账户")
        toolbar?.setTitle( if (isIncome) "收入明细" else "支出明细")
    }

    override fun initData(mSavedInstanceState: Bundle?) {
        BillRequestExecutor(skioApi).requestBill(billId, this)
    }

    override fun setupListeners() {}

    fun showBill(bill: Bill?) {
        if (null != bill) {
            // Zero or positive funds count as income, e.g. "0" or "8.00" is income and "-8.00" is
            // expense. initView then relabels the type row, the account row and the toolbar.
            isIncome = BigDecimal(bill.funds).compareTo(BigDecimal.ZERO) >= 0
            initView()
            tv_bill_amount?.text = MoneyFormatter.format(bill.funds,true)
            ll_bill_type?.setSubTitle(bill.typeName)
            ll_bill_account?.setSubTitle("司机钱包-${bill.frozenStatusShow}")
            bill.createdAt?.let { createdAt ->
                val createTime = TimeUtils.millis2String(createdAt.toLong(), SimpleDateFormat("yyyy-MM-dd HH:mm"))
                ll_create_time?.setSubTitle(createTime)
            }
            val sourceNo = bill.sourceNo
            // Without a source number, the related-order row is hidden rather than left empty.
            if (sourceNo != null) {
                ll_related_order_number?.setSubTitle(sourceNo)
            } else {
                ll_related_order_number.visibility = View.GONE
            }
            ll_transaction_serial_number?.setSubTitle(bill.transactionsNo)
            // A null or empty remark hides the description row. Otherwise the row is set visible
            // again explicitly, so the visibility always matches the current bill.
            if (TextUtils.isEmpty(bill.remark)) {
                ll_transaction_desc?.visibility = View.GONE
            } else {
                ll_transaction_desc?.setSubTitle(bill.remark)
                ll_transaction_desc?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val KEY_BILL_ID = "ID"
        private const val KEY_IS_INCOME = "is_income"

        /**
         * billId may be null; it is passed through to the request as is.
         */
        fun start(activity: Activity, billId: String?, income : Boolean) {
            val intent = Intent(activity, WalletDetailActivity::class.java)
            intent.putExtra(KEY_BILL_ID, billId)
            intent.putExtra(KEY_IS_INCOME, income)
            activity.startActivity(intent)
        }
    }

    /**
     * Uses the flag from the intent until showBill replaces it.
     */
    override fun getToolbarTitle(): String? {
        return if (isIncome) "收入明细" else "支出明细"
    }

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): () -> Unit = { finish() }

    override fun isDarkMode(): Boolean = false
}
