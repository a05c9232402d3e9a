/*
 * Asks SkioApi whether the mobile number may be changed and routes UpdateMobileActivity by the
 * returned status.
 */
package com.bralevex.library.log.mobile

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.login.UpdateMobileActivity
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.common.utils.ToastUtils
class UpdatePhoneChecker constructor(private val api: SkioApi) {
    fun checkMobileUpdatable(activity: UpdateMobileActivity) {
        api.checkUpdatePhone().exec(activity, true, { updateStatus ->
            updateStatus?.let {
                // Status 0 opens the new-number input and 1 toasts the once-per-day limit. Null,
                // any other value and both error callbacks do nothing.
                when (it) {
                    0 -> activity.openNewMobileInput()
                    1 -> ToastUtils.show(activity, "每日仅能修改一次")
                }
            }
        }, {

        }, {

        })
    }
}
