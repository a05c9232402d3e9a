package com.dorrenor.module.business.presenters

import base.common.lib.core.http.RequestHelper
import base.common.lib.core.util.ToastUtils
import base.common.lib.service.ApiService
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.dorrenor.module.business.ui.UpdateMobileActivity

class UpdateMobilePresenter(private val apiService: ApiService) {
    fun checkUpdatePhone(activity: UpdateMobileActivity) {
        val observable = apiService.checkUpdatePhone()
        RequestHelper.request(observable, activity, true, { t: Int? ->
            t?.let {
                // Only codes 0 and 1 are handled. Any other code, a null result and both error
                // kinds are ignored, so the user gets no feedback.
                when (it) {
                    0 -> activity.openInputNewMobile()
                    1 -> ToastUtils.showToast(activity, "每日仅能修改一次")
                }
            }
        }, { _: SkioHttpError -> }, { _: SkioApiException -> })
    }
}
