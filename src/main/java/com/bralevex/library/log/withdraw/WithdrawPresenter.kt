/*
 * Formats a masked bank-card label and submits a withdrawal request. requestWithdraw checks the
 * amount in order: empty, balance, minimum, then maximum. It stops at the first failing check with
 * a warning toast. Only after all checks pass does it call SkioApi.withdraw through exec, opening
 * the withdrawal detail on success and showing the error on the activity otherwise.
 */
package com.bralevex.library.log.withdraw

import android.text.TextUtils
import com.dorrenor.demo.personmodule.WithdrawActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.WithdrawRequest
import com.dorrenor.module.basecommon.response.wallet.AccountReal
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.util.base.ConvertHelper
import java.math.BigDecimal

/**
 * 描述：提现
 */
class WithdrawPresenter(private val api: SkioApi) {
        companion object {
                //掩码银行卡号
                fun maskBankCard(real: AccountReal?): String {
                        if (real == null || TextUtils.isEmpty(real.bankCardNo)) return ""
                        // Only the last four digits are kept, and shorter numbers are shown whole;
                        // for example, "123456789" gives "尾号6789储蓄卡".
                        val bankCard = if (real.bankCardNo.length < 4) real.bankCardNo else real.bankCardNo.substring(real.bankCardNo.length - 4)
                        return "尾号$bankCard" + "储蓄卡"
                }
        }

        fun requestWithdraw(activity: WithdrawActivity, money: String?, account: AccountReal?) {
                if (TextUtils.isEmpty(money)) {
                        ToastUtils.showWarning(activity, "请输入提现金额")
                        return
                }
                val mnt = ConvertHelper.yuan2fenDec(money)
                // The balance check is skipped when account is null, and canDraw is compared in
                // the same unit as mnt.
                if (account != null && BigDecimal(account.canDraw).compareTo(mnt) < 0) {
                        ToastUtils.showWarning(activity, "可提现余额不足")
                        return
                }

                // The bounds 100 and 1000000 match the toasts' 1 and 10000 yuan, so mnt is in
                // hundredths of a yuan.
                if (mnt < BigDecimal("100")) {
                        ToastUtils.showWarning(activity, "单次提现最小为1元")
                        return
                }

                if (mnt > BigDecimal("1000000")) {
                        ToastUtils.showWarning(activity, "单次提现最大为10000元")
                        return
                }
                // toInt drops any fraction of mnt before the amount is sent as text.
                val request = WithdrawRequest(mnt.toInt().toString())
                this.api.withdraw(request)
                        .exec(activity, true, {
                                activity.openWithdrawDetail(it)
                        }, {
                        }, {
                                // Code 101004 gets a dialog titled with the server message, which
                                // can only be closed with its single button; every other error
                                // shows a toast.
                                if (it.code == 101004) {
                                        val builder = SkioAlertDialog.Builder(activity)
                                        builder.setTitle(it.msg)
                                        builder.setPositiveText("确定")
                                        builder.setHideNegative()
                                        builder.setPositiveListener { _, dialog -> dialog.dismiss() }
                                        builder.setCancelable(false)
                                        builder.create().show()
                                } else {
                                        ToastUtils.showError(activity, it.msg)
                                }
                        })
        }
}
