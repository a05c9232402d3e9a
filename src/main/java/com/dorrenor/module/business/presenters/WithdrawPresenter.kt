/*
 * Checks a withdrawal amount typed in yuan and sends it as a withdraw request. The amount is
 * converted to fen and then checked against the account's available balance, a minimum and a
 * maximum. The first check that fails shows a toast and stops. If all checks pass, the request
 * goes out through skioApi. Success opens the activity's withdraw detail screen, error code 101004
 * shows a dialog, and any other error shows an error toast.
 */
package com.dorrenor.module.business.presenters

import android.text.TextUtils
import com.dorrenor.demo.personmodule.WithdrawActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.WithdrawRequest
import com.dorrenor.module.basecommon.response.wallet.AccountReal
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.common.utils.MoneyFormatter
import com.dorrenor.module.common.utils.ToastUtils
import java.math.BigDecimal

class WithdrawPresenter(private val skioApi: SkioApi) {

    companion object {
        /**
         * Keeps only the last four characters of the card number, or the whole number if it is
         * shorter. For example, "6222001234" becomes "尾号1234储蓄卡". A null account or an empty card
         * number returns "".
         */
        fun maskBankCardNo(account: AccountReal?): String {
            return if (account == null || TextUtils.isEmpty(account.bankCardNo)) {
                ""
            } else
                "尾号" + (if (account.bankCardNo.length < 4) account.bankCardNo else account.bankCardNo.substring(
                    account.bankCardNo.length - 4
                )
                        ) + "储蓄卡"
        }
    }

    fun withdraw(activity: WithdrawActivity, str: String, account: AccountReal?) {
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(activity, "请输入提现金额")
            return
        }
        // Amount entered in yuan, compared below in fen
        val bgm = MoneyFormatter.yuanToFen(str)
        // canDraw is read as fen, so it matches bgm. With a null account this balance check is
        // skipped and only the limits below apply.
        if (account != null && BigDecimal(account.canDraw).compareTo(bgm) < 0) {
            ToastUtils.showToast(activity, "可提现余额不足")
            return
        }
        // 100 fen is the 1 yuan minimum. For example, input "0.5" becomes 50 fen and is rejected
        // here.
        if (bgm.compareTo(BigDecimal("100")) < 0) {
            ToastUtils.showToast(activity, "单次提现最小为1元")
            return
        }
        // 1000000 fen is the 10000 yuan maximum named in the message.
        if (bgm.compareTo(BigDecimal("1000000")) > 0) {
            ToastUtils.showToast(activity, "单次提现最大为10000元")
            return
        }
        // toInt() drops any fraction of a fen, and the amount is sent as a whole-fen string. The
        // middle callback does nothing.
        @Suppress("RiskyCallInAnonymousObject")
        skioApi.withdraw(WithdrawRequest(bgm.toInt().toString())).exec(activity, true,
            {
                activity.openWithdrawDetail(it)
            },
            {
            },
            {
                // Code 101004 shows its message in a dialog that cannot be cancelled and closes
                // only through its confirm button.
                if (it.code == 101004) {
                    val builder = SkioAlertDialog.Builder(activity)
                    builder.message(it.msg)
                    builder.positiveText("确定")
                    builder.buttonsHidden()
                    builder.positiveListener { _, dialog ->
                        dialog.dismiss()
                    }
                    builder.cancelable(false)
                    builder.build().show()
                } else {
                    ToastUtils.showErrorToast(activity, it.msg)
                }
            }
        )

    }
}
