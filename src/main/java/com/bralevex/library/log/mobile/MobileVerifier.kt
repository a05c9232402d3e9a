/*
 * Drives the new-mobile screen: sendVerifyCode asks the login API for a verification code for the
 * phone, then updateMobile sends the phone and that code to SkioApi. Each request runs through
 * exec bound to the activity, which is passed true as well. Success calls back into
 * VerifyNewMobileActivity, and any error message is shown as a toast.
 */
package com.bralevex.library.log.mobile

import android.util.ArrayMap
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.UpdateMobileRequest
import com.dorrenor.module.login.VerifyNewMobileActivity
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.login.http.ApiManager

class MobileVerifier constructor(private val api: SkioApi) {
    fun updateMobile(activity: VerifyNewMobileActivity, phoneStr: String, verStr: String) {
        api.updateMobile(UpdateMobileRequest(
                phoneStr,
                verStr
        )).exec(activity, true, {
            ToastUtils.show(activity, "修改成功")
            activity.updateMobileSuccess()
        }, {
            ToastUtils.show(activity, it.msg)
        }, {
            ToastUtils.show(activity, it.msg)
        })
    }

    fun sendVerifyCode(activity: VerifyNewMobileActivity, phoneStr: String) {
        val loginApi = ApiManager.instance.loginApi

        // The fields go into an ArrayMap that toRequestBody turns into the request body, and
        // "type" is always sent as "2".
        val maps = ArrayMap<String, String>()
        maps["phone"] = phoneStr
        maps["type"] = "2"
        loginApi.verifyCode(
                maps.toRequestBody()
        ).exec(activity, true, {
            activity.showVerifyCodeSuccess()
        }, {
            ToastUtils.show(activity, it.msg)
        }, {
            ToastUtils.show(activity, it.msg)
        })
    }
}
