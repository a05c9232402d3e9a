package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.response.wallet.AccountReal
import com.dorrenor.module.basecommon.response.wallet.WithdrawResponse
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.WithdrawPresenter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.common.ext.clickFilter
import com.dorrenor.module.common.utils.MoneyFormatter
import com.dorrenor.widget.viewgroup.bank.BankResources

/**
 * 提现: withdraws part or all of the withdrawable balance to the bound bank card. The account comes
 * from the wallet home screen; after a successful request the withdrawal's detail page opens.
 */
class WithdrawActivity : BaseBarActivity() {

    private var account: AccountReal? = null
    private var presenter: WithdrawPresenter? = null

    companion object {
        private const val KEY_ACCOUNT = "ACCOUNT_DATA"

        @JvmStatic
        fun start(activity: Activity, account: AccountReal?) {
            val intent = Intent(activity, WithdrawActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, account)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.withdraw_activity

    override fun handleIntent(intent: Intent?) {
        account = intent?.getSerializableExtra(KEY_ACCOUNT) as AccountReal?
    }

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): () -> Unit = { finish() }

    override fun getToolbarTitle(): String = "提现"

    override fun initView() {
        findViewById<TextView>(R.id.tv_name)?.text = CacheModel.instance.user.name
        account?.let {
            findViewById<TextView>(R.id.tv_bank_name)?.text = it.bankName
            findViewById<ImageView>(R.id.iv_bank_icon)?.setImageResource(BankResources.getLogoRes(it.bankCode, it.bankName))
            findViewById<TextView>(R.id.tv_last_num)?.text = WithdrawPresenter.maskBankCardNo(it)
            findViewById<TextView>(R.id.tv_can_withdraw_amount)?.text =
                "本次可提现${MoneyFormatter.format(MoneyFormatter.toBigDecimal(it.canDraw).toPlainString())}元"
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = WithdrawPresenter(skioApi)
    }

    override fun setupListeners() {
        // "全部提现" fills in the whole withdrawable balance.
        findViewById<TextView>(R.id.tv_widthdrow_all)?.clickFilter {
            account?.let {
                findViewById<EditText>(R.id.ed_widthdrow_amount)?.setText(MoneyFormatter.toBigDecimal(it.canDraw).toPlainString())
            }
        }
        findViewById<TextView>(R.id.tv_submit)?.clickFilter {
            val amount = findViewById<EditText>(R.id.ed_widthdrow_amount)?.text?.toString()?.trim() ?: ""
            SkioAlertDialog.Builder(this)
                .message("确认提现 ¥${MoneyFormatter.format(amount)}？")
                .positiveText("确认")
                .negativeText("取消")
                .positiveListener { _, _ -> presenter?.withdraw(this, amount, account) }
                .build()
                .show()
        }
    }

    override fun isDarkMode(): Boolean = false

    /** Opens the detail page of the new withdrawal and closes this screen. */
    fun onWithdrawSuccess(response: WithdrawResponse?) {
        val withdrawNo = response?.withdrawNo
        if (!withdrawNo.isNullOrEmpty()) {
            ARouter.getInstance().build("/person/withdrawdetail")
                .withBoolean("show_button", true)
                .withString("withdrawNo", withdrawNo)
                .navigation(this)
        }
        finish()
    }
}
