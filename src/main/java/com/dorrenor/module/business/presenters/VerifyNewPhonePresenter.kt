package com.dorrenor.module.business.presenters

import android.util.ArrayMap
import base.common.lib.core.http.RequestBodyFactory
import base.common.lib.core.http.RequestHelper
import base.common.lib.core.util.ToastUtils
import base.common.lib.service.ApiService
import com.dorrenor.module.business.ui.VerifyNewMobileActivity
import com.dorrenor.module.login.http.ApiManager
import com.dorrenor.module.rpc.request.UpdateMobileRequest
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError

class VerifyNewPhonePresenter(private val apiService: ApiService) {

    fun updateMobile(activity: VerifyNewMobileActivity, phoneStr: String, verStr: String) {
        // Both failure kinds show the server's msg as a toast. The activity is told nothing else.
        RequestHelper.request(apiService.updateMobile(UpdateMobileRequest(phoneStr, verStr)), activity, true,
            { _: Any? ->
                ToastUtils.showToast(activity, "修改成功")
                // The success toast is shown first, then postTokenExpired is called on the
                // activity.
                activity.postTokenExpired()
            },
            { message: SkioHttpError ->
                ToastUtils.showToast(activity, message.msg)
            },
            { apiExc: SkioApiException ->
                ToastUtils.showToast(activity, apiExc.msg)
            })
    }

    fun verifyCode(activity: VerifyNewMobileActivity, phoneStr: String) {
        // The code request goes through the login service, not the injected apiService.
        val loginService = ApiManager.loginApi.createService()
        val arrayMap = ArrayMap<String?, String?>()
        arrayMap["phone"] = phoneStr
        // The type is sent as the string "2", not as a number.
        arrayMap["type"] = "2"
        // onCodeSent runs only on success. On either failure kind the user sees just the toast.
        RequestHelper.request(loginService.sendVerifyCode(RequestBodyFactory.create(arrayMap)), activity, true,
            { _: Any? ->
                activity.onCodeSent()
            },
            { message: SkioHttpError ->
                ToastUtils.showToast(activity, message.msg)
            },
            { apiExc: SkioApiException ->
                ToastUtils.showToast(activity, apiExc.msg)
            })
    }
}
