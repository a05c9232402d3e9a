package app.core.module.business.presenter

import com.bralevex.library.http.extens.execute
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.wallet.AccountReal
import com.dorrenor.module.business.ui.WalletHomeActivity
import com.dorrenor.module.common.utils.ToastUtils

/** Loads the driver's wallet account for the wallet home screen. */
class AccountInfoHelper(private val api: SkioApi) {

    /** The account goes to showAccount; a failure shows its message (or a network hint) as a toast. */
    fun loadAccount(activity: WalletHomeActivity) {
        api.accountsReal().execute(activity, { account -> activity.showAccount(account) }, { error ->
            ToastUtils.show(activity, if (error.msg.isNullOrEmpty()) "连接失败，请检查网络连接" else error.msg)
        })
    }

    companion object {
        /** "招商银行(1234)": bank name and the last four digits of the card. */
        @JvmStatic
        fun formatBindInfo(account: AccountReal): String {
            // Card number "12345678" gives tail "5678". Four or fewer digits are shown whole, and
            // a null card number gives "()".
            val cardNo = account.bankCardNo ?: ""
            val tail = if (cardNo.length > 4) cardNo.substring(cardNo.length - 4) else cardNo
            return "${account.bankName ?: ""}($tail)"
        }
    }
}
