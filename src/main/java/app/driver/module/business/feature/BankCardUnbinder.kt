/*
 * Sends the unbind request through the execute extension with the activity passed in; on failure
 * it toasts the server's message, or a fixed fallback text when that message is null or empty.
 */
package app.driver.module.business.feature

import com.bralevex.library.http.extens.execute
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.ui.MyBankCardActivity
import com.dorrenor.module.common.utils.ToastUtils

/** Unbinds the driver's bank card; the server reply goes to MyBankCardActivity.onUnbindResult. */
object BankCardUnbinder {

    @JvmStatic
    fun unbind(activity: MyBankCardActivity, api: SkioApi) {
        api.unbind().execute(activity, { message -> activity.onUnbindResult(message) }, { error ->
            ToastUtils.show(activity, if (error.msg.isNullOrEmpty()) "连接失败，请检查网络连接" else error.msg)
        })
    }
}
