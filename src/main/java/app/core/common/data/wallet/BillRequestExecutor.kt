package app.core.common.data.wallet

import com.bralevex.library.http.extens.execute
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.ui.WalletDetailActivity

/**
 * Loads one wallet bill by its transaction number for the bill detail screen and hands it to
 * WalletDetailActivity.showBill; the request is bound to the screen's lifecycle. A failed request
 * leaves the screen as it is.
 */
class BillRequestExecutor(private val api: SkioApi) {

    fun requestBill(billId: String?, activity: WalletDetailActivity) {
        // A null billId is passed on as is. The empty error callback is what keeps a failed
        // request silent.
        api.transNoDetail(billId).execute(activity, { bill -> activity.showBill(bill) }, { })
    }
}
