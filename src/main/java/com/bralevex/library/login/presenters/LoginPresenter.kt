/*
 * Drives the phone and verification-code flows. Each public method packs its arguments into a
 * string map, sends it as a request body through the given LoginApi, and sends the outcome to the
 * view contract or to toasts. A successful login also saves the user through CacheModel and picks
 * the main or register screen from the audit status.
 */
package com.bralevex.library.login.presenters

import android.text.TextUtils
import android.util.ArrayMap
import android.view.WindowManager

import androidx.core.app.ComponentActivity

import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.baselibrary.http.RequestUtil.Companion.toRequestBody
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.login.contracts.LoginContract
import com.bralevex.library.login.entity.LoginDTO
import com.bralevex.library.login.http.LoginApi

class LoginPresenter(var activity: ComponentActivity, val loginContract: LoginContract.View) {

    /**
     * Copies only uid, token and the two status codes into a new UserEntity and stores it. A null
     * DTO saves nothing, a null uid or token becomes an empty string, and null statuses stay null.
     */
    private fun saveUserInfo(loginDTO: LoginDTO?) {
        loginDTO?.run {
            val userEntity = UserEntity()
            userEntity.uid = uid ?: ""
            userEntity.token = token ?: ""
            userEntity.driverStatus = driverStatus
            userEntity.auditStatus = auditStatus
            CacheModel.instance.saveUser(userEntity)
        }
    }


    /**
     * 登录接口
     *
     * @param api
     * @param phoneStr 电话号码
     * @param verStr   验证码
     */
    fun loginApp(
        api: LoginApi,
        phoneStr: String,
        verStr: String
    ) {
        val map = ArrayMap<String, String>()
        map["phone"] = phoneStr
        map["verifyCode"] = verStr
        // The first lambda handles a parsed body; a null body does nothing, not even a toast.
        api.login(map.toRequestBody()).exec(activity, true, { loginDTO ->
            if (loginDTO != null) {
                // A missing uid stops here with a toast, before anything is saved or the keyboard
                // mode changes.
                if (loginDTO.uid == null) {
                    ToastUtil.showToast(activity, "司机id为空，请稍后再试")
                    return@exec
                }

                // Exceptions from changing the keyboard mode are swallowed, so the navigation
                // below still runs.
                try {
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } catch (e: Exception) {
                }
                if (loginDTO.auditStatus != null && loginDTO.auditStatus == UserEntity.AuthStatus.AUTH_SUCCESS.state) {
                    saveUserInfo(loginDTO)
                    JumpUtil.gotoMainActivity(activity)
                } else if (loginDTO.auditStatus == null || loginDTO.auditStatus != UserEntity.AuthStatus.NO_AUTH.state && (loginDTO.auditStatus == null || loginDTO.auditStatus != UserEntity.AuthStatus.AUTH_PROCESSING.state) && (loginDTO.auditStatus == null || loginDTO.auditStatus != UserEntity.AuthStatus.AUTH_FAIL.state)) {
                    ToastUtil.showToast(activity, "司机审核状态错误:" + loginDTO.auditStatus)
                } else {
                    // Reached only for NO_AUTH, AUTH_PROCESSING or AUTH_FAIL, which save the user
                    // and open registration.
                    saveUserInfo(loginDTO)
                    JumpUtil.gotoRegisterActivity(activity)
                }
            }
        }, {
            // Falls back to a fixed text when the error carries an empty message.
            ToastUtil.showToast(
                activity,
                if (TextUtils.isEmpty(it.msg)) "登录出错，请稍后再试" else it.msg
            )
        }, {
            val msg = if (TextUtils.isEmpty(it.msg)) "服务器异常，请稍后再试" else it.msg

            // A 401 code also tells the view that the code-based login failed; other codes only
            // toast.
            if (it.code != null && it.code == 401) {
                loginContract.verifyCodeLoginError()
            }

            ToastUtil.showToast(
                activity,
                msg
            )
        })
    }

    fun updateMobile(
        api: LoginApi,
        phoneStr: String,
        verStr: String
    ) {
        val map = ArrayMap<String, String>()
        map["phone"] = phoneStr
        map["verifyCode"] = verStr
        // Success ignores the response body; it hides the keyboard, toasts, then notifies the
        // view.
        api.updateMobile(map.toRequestBody()).exec(activity, true, {
            try {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } catch (e: Exception) {
            }
            ToastUtil.showMessage(activity, "修改成功")
            loginContract.updateMobileSuccess()
        }, {
            // Unlike loginApp, both failure handlers here show it.msg as given, with no fallback
            // for an empty message.
            ToastUtil.showMessage(activity, it.msg)
        }, {
            ToastUtil.showMessage(activity, it.msg)
        })
    }

    /**
     * 验证码接口
     *
     * @param api
     * @param phoneStr 电话号码
     * @param updMob   是否更新，默认false，true更换手机号码时验证码
     */
    fun verifyCode(
        api: LoginApi,
        phoneStr: String,
        updMob: Boolean = false
    ) {
        val map = ArrayMap<String, String>()
        map["phone"] = phoneStr
        // Sends "2" when requesting a code for a number change and "1" otherwise, so a call
        // without updMob asks for type 1.
        map["type"] = if (updMob) "2" else "1"
        // Only success reaches the view; both failure handlers just toast the message.
        api.verifyCode(map.toRequestBody()).exec(activity, true, {
            loginContract.showVerifyCodeSuccess()
        }, {
            ToastUtil.showMessage(activity, it.msg)
        }, {
            ToastUtil.showMessage(activity, it.msg)
        })
    }

}
