/*
 * Shows a withdrawal form for one bank account, checks the typed amount against the account's
 * canDraw balance, and confirms it in a WithdrawDialog before handing it to WithdrawPresenter. The
 * account arrives as a serializable intent extra set by start() and read back in dealIntent(), and
 * every view update reads that field. The presenter is created in initData and is only used once
 * the dialog is confirmed. openWithdrawDetail() routes to the detail screen by withdrawNo and
 * closes this screen once navigation arrives.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.dorrenor.demo.personmodule.view.WithdrawDialog
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.response.wallet.AccountReal
import com.dorrenor.module.basecommon.response.wallet.WithdrawResponse
import com.dorrenor.widget.dialog.base.BaseDialog
import com.dorrenor.widget.viewgroup.bank.BankResources
import com.bralevex.library.log.withdraw.BindCardPresenter
import com.bralevex.library.log.withdraw.WithdrawPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.util.base.ConvertHelper
import app.core.module.common.util.click.SingleClickListener as OnSingleClickListener
import java.math.BigDecimal
import java.text.DecimalFormat

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class WithdrawActivity : BaseKoinActivity() {

    companion object{
        @JvmStatic
        fun start(activity: Activity,account: AccountReal?){
            var intent = Intent(activity,WithdrawActivity::class.java)

            // The "ACCOUNT_DATA" key must match the one read in dealIntent().
            intent.putExtra("ACCOUNT_DATA",account)

            activity.startActivity(intent)
        }
    }

    private val df = DecimalFormat("###,###,###,##0.00")

    /**
     * Stays null until initData runs, so the confirm callback reaches it through a safe call.
     */
    private var presenter: WithdrawPresenter? = null

    var account : AccountReal? = null
        private set

    override fun dealIntent(intent: Intent) {
        // The cast is nullable, so a missing or null "ACCOUNT_DATA" extra leaves account null, as
        // start() accepts a null account.
        account = intent.getSerializableExtra("ACCOUNT_DATA") as AccountReal?
    }

    override fun getLayoutId(): Int {
        return R.layout.person_withdraw_activity
    }

    override fun initData(savedInstanceState: Bundle?) {


        // getSkioApi() comes from BaseKoinActivity and is the only argument the presenter gets
        // here.
        presenter= WithdrawPresenter(getSkioApi())
    }

    override fun initView() {

        // The user's name is shown after passing through BindCardPresenter.maskFirstChar.
        findViewById<TextView>(R.id.tv_name)?.text = BindCardPresenter.maskFirstChar(DriverSession.instance.getUser().name)

        // With a null account, the bank name, icon, card number and available-amount views keep
        // whatever the layout gives them.
        if (account != null) {
            findViewById<TextView>(R.id.tv_bank_name)?.text = account!!.bankName
            findViewById<ImageView>(R.id.iv_bank_icon)?.setImageResource(BankResources.getLogoRes(account!!.bankCode, account!!.bankName))
            findViewById<TextView>(R.id.tv_last_num)?.text = WithdrawPresenter.maskBankCard(account)

            val canDrawText = buildCanDrawText(true)
            findViewById<TextView>(R.id.tv_can_withdraw_amount)?.text = "本次可提现${canDrawText}元"

        }

    }

    override fun getMenuText(): String? {
       return "提现记录"
    }

    override fun getMenuListener(): (() -> Unit)? {
        return {
            WithdrawListActivity.start(this)
        }
    }




    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): (() -> Unit)? {
        return {
            finish()
        }
    }

    override fun getBarTitle(): String? {
        return "提现"
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun registerListener() {

        //全部提现按钮
        findViewById<TextView>(R.id.tv_widthdrow_all)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                if (account != null) {
                    // The "withdraw all" button uses the unsplit figure from
                    // buildCanDrawText(false), run through formatMoney, so the field receives a
                    // plain number it can parse again on submit.
                    val t = ConvertHelper.formatMoney(buildCanDrawText(false))
                    findViewById<EditText>(R.id.ed_widthdrow_amount)?.setText(t)

                    //友盟统计
                    UmengHelper.trackEvent(R.string.umeng_click_cash_all)
                }
            }

        })

        //提交按钮
        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // The amount is read as text at click time, so whatever the user last typed or the
                // "withdraw all" button filled in is used.
                val amount = findViewById<EditText>(R.id.ed_widthdrow_amount)?.text.toString()

                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showToast(this@WithdrawActivity,"请输入提现金额")
                    return
                }

                // yuan2fenDec converts the typed text so that it can be compared with the raw
                // canDraw value, which buildCanDrawText passes through fen2yuanDec for display.
                val withdrawCash = ConvertHelper.yuan2fenDec(amount)
                //余额判断
                if (account != null) {
                    // For example, if canDraw is 500 and the converted input is 600, compareTo
                    // returns -1, the toast is shown and the method returns before any dialog is
                    // built.
                    if (BigDecimal(account!!.canDraw).compareTo(withdrawCash) < 0) {
                        ToastUtil.showToast(this@WithdrawActivity,"可提现余额不足")
                        return
                    }
                }

                val showText = "￥" + ConvertHelper.formatMoneySplite(amount)
                val builder = WithdrawDialog.WithdrawDialogBuilder(this@WithdrawActivity)
                builder.withAmount(showText)
                builder.withListener(object : WithdrawDialog.WithdrawConfirmListener {
                    // The field is read again on confirm instead of reusing amount, so the request
                    // carries the field's text at the moment of confirmation.
                    override fun onConfirm(text: String?, dialog: BaseDialog?) {

                        //请求提现申请
                        presenter?.requestWithdraw(this@WithdrawActivity, findViewById<EditText>(R.id.ed_widthdrow_amount)?.text.toString(), account)
                    }

                })

                val confirmDialog = builder.build()
                confirmDialog.show()

                //统计事件
                UmengHelper.trackEvent(R.string.umeng_click_cash_out)

            }
        })

        //协议点击事件
        findViewById<TextView>(R.id.tv_xieyi)?.setOnClickListener(WithdrawRulesClickListener())
    }

    /**
     * Needs a non-null account because of the !! dereference, which is why every caller checks
     * account first; with isSplite false the BigDecimal string is returned as is, with true it is
     * passed through formatMoneySplite.
     */
    private fun buildCanDrawText(isSplite: Boolean = false): String {

        val fromFenVal = ConvertHelper.fen2yuanDec(account!!.canDraw)

        var ret = fromFenVal.toString()

        if (isSplite) {
            ret = ConvertHelper.formatMoneySplite(ret)
        }

        return ret

    }

    /**
     * Returns without navigating when the response or its withdrawNo is null or empty.
     */
    fun openWithdrawDetail(response: WithdrawResponse?) {
        if (response == null || TextUtils.isEmpty(response!!.withdrawNo)) {
            return
        }

        //进入提现详情页
        ARouter.getInstance().build("/person/withdrawdetail")
            .withBoolean("show_button", true)
            .withString("withdrawNo", response!!.withdrawNo)
            .navigation(this, object : NavigationCallback {
                // This screen closes only after the detail page is reached, so the back stack goes
                // from the detail page to whatever opened the withdrawal form.
                override fun onArrival(postcard: Postcard?) {

                    finish()
                }

                // Found, interrupted and lost navigations leave this activity open and unchanged.
                override fun onFound(postcard: Postcard?) {

                }

                override fun onInterrupt(postcard: Postcard?) {

                }

                override fun onLost(postcard: Postcard?) {

                }
            })


    }

}
