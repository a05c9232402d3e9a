/*
 * Code-entry login screen. The number arrives as the "mobile" extra, and a countdown starts at
 * once that keeps resending disabled. A full code in the input view triggers loginApp. The resend
 * button asks for a new code and empties the boxes. The presenter's callbacks restart the
 * countdown on success or clear the boxes on rejection.
 */
package com.dorrenor.module.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseActivity
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.login.contracts.LoginContract
import com.bralevex.library.login.presenters.LoginPresenter
import com.dorrenor.module.common.ext.onClick
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.login.http.ApiManager
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_login.*
import java.util.concurrent.TimeUnit

/**
 * 验证码登录页面：输入短信验证码登录，登录结果由LoginPresenter按审核状态跳转
 */
@Route(path = "/login/code")
class LoginActivity : BaseActivity(), LoginContract.View {

    private lateinit var presenter: LoginPresenter

    /**
     * This is null when the extra is missing; then login and resend do nothing and the header
     * reads "+86 null".
     */
    private var mobile: String? = null

    override fun dealIntent(intent: Intent) {
        mobile = intent.getStringExtra("mobile")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        tv_mobile_info?.text = "+86 ${mobile}"
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = LoginPresenter(this, this)
        // The code was requested on the mobile page just before this one opened.
        startCountdown()
    }

    override fun registerListener() {
        verificationCodeInput?.setOnCompleteListener(object : VerificationCodeInputView.OnCompleteListener {
            override fun onComplete(code: String) {
                mobile?.let { presenter.loginApp(ApiManager.instance.getLoginApi, it, code) }
            }
        })
        tv_get_reacquire?.onClick {
            // The boxes are emptied right away, without waiting for the request; the countdown
            // restarts only when the presenter reports success.
            mobile?.let { presenter.verifyCode(ApiManager.instance.getLoginApi, it) }
            verificationCodeInput?.clearAll()
        }
    }

    override fun showVerifyCodeSuccess() {
        ToastUtils.show(this, "获取验证码成功")
        startCountdown()
    }

    /**
     * The server refused the code (401): the boxes are emptied for the next try.
     */
    override fun verifyCodeLoginError() {
        verificationCodeInput?.clearAll()
    }

    override fun updateMobileSuccess() {
    }

    /**
     * interval emits 0, 1, 2 and so on, starting immediately. take(61) keeps 0 to 60, and the map
     * turns them into 60 down to 0. So the third tick (value 2) shows "58s", and the stream
     * completes after about 60 seconds. Ticks are delivered on the main thread because they set
     * view text.
     */
    @SuppressLint("AutoDispose")
    private fun startCountdown() {
        // 60s down to 0s; resending stays disabled until the count completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { takeValue -> 60 - takeValue }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Resending is locked as soon as the subscription starts, before the first
                    // tick arrives.
                    tv_get_reacquire?.isEnabled = false
                }

                override fun onNext(t: Long) {
                    tv_get_reacquire?.text = "${t}s"
                }

                override fun onComplete() {
                    tv_get_reacquire?.isEnabled = true
                    // Completion is the only place in this page that re-enables the button and
                    // restores its label.
                    tv_get_reacquire?.text = getString(R.string.str_reacquire)
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
