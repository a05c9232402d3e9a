package com.bralevex.library.log.mobile

import android.util.ArrayMap
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.UpdateMobileRequest
import com.dorrenor.module.login.VerifyNewMobileActivity
import com.bralevex.library.baselibrary.http.RequestUtil
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.toast.ToastUtil
import com.bralevex.library.login.http.ApiManager

class MobileVerifier constructor(private val api: SkioApi) {
    fun updateMobile(activity: VerifyNewMobileActivity, phoneStr: String, verStr: String) {
        // updateMobileSuccess runs only after the success toast and never on either failure path.
        exec(api.updateMobile(UpdateMobileRequest(
                phoneStr,
                verStr
        )), activity, true, {
            ToastUtil.show(activity, "修改成功")
            activity.updateMobileSuccess()
        }, {
            ToastUtil.show(activity, it.msg)
        }, {
            ToastUtil.show(activity, it.msg)
        })
    }

    fun sendVerifyCode(activity: VerifyNewMobileActivity, phoneStr: String) {
        // The verify code goes through the login API from ApiManager, not through the SkioApi
        // given to this class.
        val loginApi = ApiManager.getInstance().loginApi

        val maps = ArrayMap<String, String>()
        maps["phone"] = phoneStr
        // The request always sends type "2" with the phone; no other type is sent from here.
        maps["type"] = "2"
        exec(loginApi.verifyCode(
                RequestUtil.create(maps)
        ), activity, true, {
            activity.showVerifyCodeSuccess()
        }, {
            ToastUtil.show(activity, it.msg)
        }, {
            ToastUtil.show(activity, it.msg)
        })
    }
}
