/*
 * First login screen. On a first start it opens the permission page and closes; otherwise it shows
 * the agreement dialog until the user accepts. The button checks the typed number, remembers it
 * and asks LoginPresenter to send a code. When the presenter reports success through
 * showVerifyCodeSuccess, the page opens the code page with that number.
 */
package com.dorrenor.module.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.bralevex.library.baselibrary.base.BaseActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.login.contracts.LoginContract
import com.bralevex.library.login.presenters.LoginPresenter
import com.bralevex.library.util.storage.SPUtil
import com.dorrenor.module.common.config.url.AppConfig
import com.dorrenor.module.common.ext.onClick
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.login.http.ApiManager
import kotlinx.android.synthetic.main.activity_input_mobile.*

/**
 * 输入手机号页面：获取验证码成功后进入验证码登录页
 */
@Route(path = "/login/mobile")
class InputMobileActivity : BaseActivity(), LoginContract.View {

    // Created first in initData, before the early return, so it is set on every start.
    private lateinit var presenter: LoginPresenter

    /**
     * The number the last code was requested for; handed to the code page.
     */
    private var mobile: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_input_mobile
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = LoginPresenter(this, this)
        // The permission page is shown once before the first login; it stores ACTIVITY_SHOWED and
        // comes back to /login/mobile.
        if (!SPUtil.getBoolean("ACTIVITY_SHOWED")) {
            ARouter.getInstance().build("/login/permission").navigation(this, object : NavigationCallback {
                override fun onArrival(postcard: Postcard?) {
                    // This page closes only once the permission page has opened; if the route is
                    // lost or interrupted, the page stays.
                    finish()
                }

                override fun onFound(postcard: Postcard?) {
                }

                override fun onInterrupt(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                }
            })
            // Returning here skips the agreement dialog, which would otherwise appear over a page
            // that is about to finish.
            return
        }
        // Until the user agrees once (the dialog stores PROTOCOL_DIALOG_SHOWED), the agreement
        // dialog is shown; disagreeing closes this page.
        if (!SPUtil.getBoolean("PROTOCOL_DIALOG_SHOWED")) {
            ProtocolDialog(this).show()
        }
    }

    override fun registerListener() {
        btn_get_verify_code?.onClick {
            sendVerifyCode()
        }
    }

    private fun sendVerifyCode() {
        // Spaces are stripped, so "131 2345 6789" is checked as "13123456789". A missing field
        // becomes the text "null" and fails the check.
        val phone = et_mobile?.text.toString().replace(" ", "")
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.show(this, "请输入正确的手机号码")
            return
        }
        // The number is stored only after the check passes, so a rejected entry never replaces the
        // number handed to the code page.
        mobile = phone
        presenter.verifyCode(ApiManager.instance.getLoginApi, phone)
    }

    /**
     * 用户服务协议 (the permission page opens it through the page below it)
     */
    fun getUserPactAction(): (() -> Unit)? {
        return { JumpUtil.gotoWebview(AppConfig.getUserAgreementUrl()) }
    }

    /**
     * 隐私政策
     */
    fun getPrivacyPactAction(): (() -> Unit)? {
        return { JumpUtil.gotoWebview(AppConfig.getPrivacyPolicyUrl()) }
    }

    override fun showVerifyCodeSuccess() {
        // LoginActivity reads this "mobile" extra in dealIntent.
        ARouter.getInstance().build("/login/code").withString("mobile", mobile).navigation(this)
    }

    override fun verifyCodeLoginError() {
    }

    override fun updateMobileSuccess() {
    }
}
