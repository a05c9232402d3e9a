/*
 * Drives the phone-and-code login screen. sendVerifyCode posts the phone number to request a code,
 * and login posts phone and code, then checks the returned user, caches it and routes to the home
 * or registration screen. Both requests use the shared LoginApi from ApiManager and the exec
 * helper, which takes the activity, a boolean, and then success, HTTP-error and API-error
 * callbacks. Results reach the user as toasts or as calls back into LoginActivity. Most methods
 * and callbacks first offer themselves to a Robust patch redirect and skip their body when the
 * patch handles the call.
 */
package com.dorrenor.module.login.presenters

import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.widget.Toast
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.basecommon.entity.UserEntity.AuthStatus
import com.dorrenor.module.login.LoginActivity
import com.bralevex.library.login.entity.LoginDTO
import com.dorrenor.module.login.http.ApiManager
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import cn.dorrenor.library.http.util.SkioHttpRequestUtil

/**
 * 登录Presenter
 */
class LoginPresenter(val activity: LoginActivity) {

    companion object {
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect?=null
    }

    /**
     * 导航到主页
     */
    fun navigateToHome() {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(), this,changeQuickRedirect,false,2136, arrayOf<Class<*>>(), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        // CLEAR_TASK with NEW_TASK clears the existing task so the home screen becomes its root;
        // the login activity is finished only in onArrival, so a route that never arrives leaves
        // it open.
        ARouter.getInstance().build("/app/home").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this.activity, object : NavigationCallback {
            override fun onArrival(postcard: Postcard) {
                if (changeQuickRedirect != null) {
                    val patchProxy =
                        PatchProxy.proxy(arrayOf<Any>(postcard), this,changeQuickRedirect,false,2141, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE)
                    if (patchProxy.isSupported) {
                        return
                    }
                }
                this@LoginPresenter.activity.finish()
            }

            // Found, interrupted and lost routes are ignored, with nothing shown to the user.
            override fun onFound(postcard: Postcard) {

            }

            override fun onInterrupt(postcard: Postcard) {

            }

            override fun onLost(postcard: Postcard) {

            }
        })

    }

    /**
     * 导航到注册
     */
    fun navigateToRegister() {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,false,2137, arrayOf<Class<*>>(), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        // Same task-clearing route as navigateToHome but to registration, taken when the audit
        // status is anything other than AUTH_SUCCESS.
        ARouter.getInstance().build("/app/register").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this.activity, object : NavigationCallback {
            override fun onArrival(postcard: Postcard) {

                if (changeQuickRedirect != null) {
                    val patchProxy =
                        PatchProxy.proxy(arrayOf<Any>(postcard), this, changeQuickRedirect,false,2142, arrayOf<Class<*>>(Postcard::class.java), Void.TYPE)
                    if (patchProxy.isSupported) {
                        return
                    }
                }
                this@LoginPresenter.activity.finish()
            }

            override fun onFound(postcard: Postcard) {

            }

            override fun onInterrupt(postcard: Postcard) {

            }

            override fun onLost(postcard: Postcard) {

            }
        })
    }

    /**
     * 登录
     * @param phoneStr 手机号
     * @param verStr 验证码
     */
    fun login(phoneStr: String, verStr: String) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any>(phoneStr, verStr), this,changeQuickRedirect,false,2135, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        // The first call here makes ApiManager build the HTTP client; later login or code requests
        // reuse it.
        val loginApi = ApiManager.instance.getLoginApi

        // The inputs go out as a map with keys phone and verifyCode, turned into a request body by
        // SkioHttpRequestUtil; their content is not checked here.
        val paraMap = ArrayMap<String, String>()
        paraMap["phone"] = phoneStr
        paraMap["verifyCode"] = verStr
        val request = with(SkioHttpRequestUtil) { paraMap.toRequestBody() }
        loginApi.login(request).exec(this.activity, true, { dto: LoginDTO? ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any?>(dto), this,changeQuickRedirect,false,2143, arrayOf<Class<*>>(LoginDTO::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            // A null dto is ignored without any toast, save or navigation, leaving the user on the
            // login screen.
            if (dto != null) {
                // A missing uid stops the login before anything is saved.
                if (dto.uid == null) {
                    ToastUtils.show(activity, "司机id为空，请稍后再试", Toast.LENGTH_LONG)
                    return@exec
                }
                // Only the four known AuthStatus states pass; any other audit value is shown in
                // the toast, and the user stays here with nothing saved.
                val it = dto.auditStatus
                if (it != AuthStatus.AUTH_SUCCESS.state && it != AuthStatus.NO_AUTH.state
                    && it != AuthStatus.AUTH_PROCESSING.state && it != AuthStatus.AUTH_FAIL.state
                ) {
                    ToastUtils.show(activity, "司机审核状态错误:" + dto.auditStatus, Toast.LENGTH_LONG)
                    return@exec
                }
                // The user is cached before either navigation starts. AUTH_SUCCESS goes home,
                // while NO_AUTH, AUTH_PROCESSING and AUTH_FAIL all go to registration.
                this.saveUser(dto)
                if (it == AuthStatus.AUTH_SUCCESS.state) {
                    this.navigateToHome()
                } else {
                    this.navigateToRegister()
                }
            }
        }, { e: SkioHttpError ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any>(e as Any), this,changeQuickRedirect,false,2144, arrayOf<Class<*>>(SkioHttpError::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            val msg = e.msg
            // TextUtils.isEmpty is true for null or empty, so either case is replaced by a generic
            // login error text.
            val result = if (TextUtils.isEmpty(msg)) "登录出错，请稍后再试" else msg
            ToastUtils.show(activity, result as String, Toast.LENGTH_LONG)
        }) { e: SkioApiException ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any>(e as Any), this, changeQuickRedirect,false,2145, arrayOf<Class<*>>(SkioApiException::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            var msg = e.msg
            if (TextUtils.isEmpty(msg)) {
                msg = "服务器异常，请稍后再试"
            }
            // A 401 API error also tells the activity that the code login failed, and then the
            // toast shows the server message or the fallback.
            if (401 == e.code) {
                this@LoginPresenter.activity.verifyCodeLoginError()
            }
            ToastUtils.show(activity, msg, Toast.LENGTH_LONG)
        }
    }

    /**
     * 保存用户信息
     * @param dto 用户信息
     */
    fun saveUser(dto: LoginDTO?) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any?>(dto), this, changeQuickRedirect,false,2138, arrayOf<Class<*>>(LoginDTO::class.java), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        // A null dto saves nothing. A missing uid or token becomes an empty string, the two status
        // fields are copied as they are, nulls included, and phone, name and city are not stored.
        if (dto != null) {
            val userEntity = UserEntity()
            userEntity.uid = dto.uid ?: ""
            userEntity.token = dto.token ?: ""
            userEntity.driverStatus = dto.driverStatus
            userEntity.auditStatus = dto.auditStatus
            CacheModel.instance.saveUser(userEntity)
        }
    }


    /**
     * 获取验证码
     * @param phoneStr 手机号
     */
    fun sendVerifyCode(phoneStr: String) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf<Any>(phoneStr), this, changeQuickRedirect,false,2139, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        val loginApi = ApiManager.instance.getLoginApi

        val paraMap = ArrayMap<String, String>()
        paraMap["phone"] = phoneStr
        val request = with(SkioHttpRequestUtil) { paraMap.toRequestBody() }
        loginApi.verifyCode(request).exec(this.activity, true, { any: Any? ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any?>(any), this,changeQuickRedirect,false,2146, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            // Any success response, even a null body, counts as a sent code; the body itself is
            // never read.
            this@LoginPresenter.activity.showVerifyCodeSuccess()
        }, { e: SkioHttpError ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any>(e as Any), this,changeQuickRedirect,false,2147, arrayOf<Class<*>>(SkioHttpError::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            // Both failure kinds pass the raw message to showMessage, without the fallback text
            // that login uses.
            ToastUtils.showMessage(activity, e.msg)
        }) { e: SkioApiException ->
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any>(e as Any), this,changeQuickRedirect,false,2148, arrayOf<Class<*>>(SkioApiException::class.java), Void.TYPE)
                if (patchProxy.isSupported) {
                    return@exec
                }
            }
            ToastUtils.showMessage(activity, e.msg)
        }
    }
}
