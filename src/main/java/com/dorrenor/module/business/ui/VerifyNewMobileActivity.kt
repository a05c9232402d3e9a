/*
 * Sends a verification code to a new mobile number and submits the code the user types, to change
 * the account's number. The number arrives as an intent extra set by launch and read in
 * handleIntent. initData creates the presenter and requests a code at once. When the input view
 * reports a complete code, it goes to the presenter's updateMobile. onCodeSent starts a countdown
 * that keeps the resend text disabled for about a minute. The keyboard is forced visible while the
 * screen is resumed and hidden on pause.
 */
package com.dorrenor.module.business.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.VerifyNewPhonePresenter
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView
import com.bralevex.library.http.extens.bindLifecycle as bindLifeCycle
import com.dorrenor.module.common.ext.click
import com.dorrenor.module.common.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_verify_new_mobile.*
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class VerifyNewMobileActivity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_verify_new_mobile

    companion object {
        fun launch(mobile: String, activity: Activity) {
            val intent = Intent(activity, VerifyNewMobileActivity::class.java)
            intent.putExtra(KEY_MOBILE, mobile)
            activity.startActivity(intent)
        }

        private const val KEY_MOBILE = "KEY_MOBILE"
    }

    private lateinit var mPresenter : VerifyNewPhonePresenter
    /**
     * Null when the extra is missing; sendCode and submitCode then do nothing.
     */
    private var mobile : String? = null

    override fun initView() {
        tv_mobile_info?.text = "+86 ${mobile}"
    }

    override fun initListeners() {
        verificationCodeInput?.setOnCompleteListener(object : VerificationCodeInputView.OnCompleteListener {
            override fun onComplete(content: String) {
                submitCode(content)
            }
        })
        // Resending also clears the input view, so the next code is typed into empty boxes.
        tv_get_reacquire?.click {
           sendCode()
            verificationCodeInput?.clearAll()
        }
    }

    override fun initData(mSavedInstanceState: Bundle?) {
        mPresenter = VerifyNewPhonePresenter(skioApi)
        sendCode()
    }

    override fun getPageTitle(): String = "请您输入新手机号验证"

    override fun isDarkMode(): Boolean = false

    private fun submitCode(code: String) {
        mobile?.let {
            mPresenter.updateMobile(this, it, code)
        }
    }

    /**
     * Shows the success toast and starts the resend countdown.
     */
    fun onCodeSent () {
        ToastUtils.show(this, "获取验证码成功")
        startCountdown()
    }

    override fun onPause() {
        super.onPause()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    @SuppressLint("AutoDispose")
    fun startCountdown() {
        // The interval emits at once and then each second. take(61) keeps ticks 0..60 and map
        // turns them into 60..0, so the text runs from "60s" down to "0s" before onComplete
        // restores the resend label. The subscription is bound to ON_DESTROY through the
        // bindLifecycle extension.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map { takeValue -> 60 - takeValue }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifeCycle(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : Observer<Long> {
                    // Disabling the text as soon as the countdown subscribes stops another resend
                    // while it runs.
                    override fun onSubscribe(d: Disposable) {
                        tv_get_reacquire?.isEnabled = false
                    }

                    override fun onNext(t: Long) {
                        tv_get_reacquire?.text = "${t}s"
                    }

                    override fun onComplete() {
                        tv_get_reacquire?.isEnabled = true
                        tv_get_reacquire?.text = "重新获取"
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    private fun sendCode () {
        // The presenter receives this activity along with the number.
        mobile?.let { mPresenter.verifyCode(this, it) }
    }

    fun postTokenExpired() {
        // Posts a TokenExpiredEvent built with false to the default EventBus, for whatever
        // subscriber handles it.
        EventBus.getDefault().post(TokenExpiredEvent(false))
    }

    override fun handleIntent(mIntent: Intent?) {
        mobile = mIntent?.getStringExtra(KEY_MOBILE)
    }
}
