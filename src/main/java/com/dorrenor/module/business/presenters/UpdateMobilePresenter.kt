/*
 * Asks the server whether the phone number can be changed now and, on success, hands the answer to
 * UpdateMobileActivity; both error callbacks are empty, so failures show nothing.
 */
package com.dorrenor.module.business.presenters

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.common.utils.ToastUtils
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.dorrenor.module.business.ui.UpdateMobileActivity

class UpdateMobilePresenter(private val apiService: SkioApi) {
    fun checkUpdatePhone(activity: UpdateMobileActivity) {
        val observable = apiService.checkUpdatePhone()
        observable.exec(activity, true, { t: Int? ->
            t?.let {
                // 0 opens new-number entry and 1 shows a toast; a null result or any other code
                // does nothing.
                when (it) {
                    0 -> activity.openInputNewMobile()
                    1 -> ToastUtils.showToast(activity, "每日仅能修改一次")
                }
            }
        }, { _: SkioHttpError -> }, { _: SkioApiException -> })
    }
}
