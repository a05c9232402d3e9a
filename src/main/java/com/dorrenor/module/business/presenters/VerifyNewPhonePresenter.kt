/*
 * Drives the new-number screen with two server calls: verifyCode asks the login API to send a code
 * to the entered phone, and updateMobile submits the phone and code pair to change the number.
 * Both calls report HTTP and API errors as toasts carrying the error's message. On success, one
 * tells the activity a code was sent, and the other ends with a token-expired notice.
 */
package com.dorrenor.module.business.presenters

import android.util.ArrayMap
import cn.dorrenor.library.http.util.SkioHttpRequestUtil.Companion.toRequestBody
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.request.UpdateMobileRequest
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.business.ui.VerifyNewMobileActivity
import com.dorrenor.module.login.http.ApiManager
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError

class VerifyNewPhonePresenter(private val apiService: SkioApi) {

    fun updateMobile(activity: VerifyNewMobileActivity, phoneStr: String, verStr: String) {
        apiService.updateMobile(UpdateMobileRequest(phoneStr, verStr)).exec(activity, true,
            { _: Any? ->
                ToastUtils.showToast(activity, "修改成功")
                // A successful change is followed by postTokenExpired on the activity, right after
                // the success toast.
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
        val loginService = ApiManager.instance.getLoginApi
        val arrayMap = ArrayMap<String, String>()
        arrayMap["phone"] = phoneStr
        // The fixed type value is sent as a string next to the phone, in the map that is then
        // converted to a request body.
        arrayMap["type"] = "2"
        loginService.verifyCode(arrayMap.toRequestBody()).exec(activity, true,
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
