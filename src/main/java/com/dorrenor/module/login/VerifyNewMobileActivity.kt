/*
 * Shows a verification screen for a new phone number passed in through the intent, and requests a
 * code for that number as soon as data is initialised. When the code input reports completion, the
 * code is sent to MobileVerifier together with the number. The public showVerifyCodeSuccess starts
 * a 60-second resend countdown. The public updateMobileSuccess posts a TokenExpiredEvent. The
 * number and the presenter are shared state. The number comes from dealIntent and the presenter is
 * built in initData, so every send or submit depends on both being set.
 */
package com.dorrenor.module.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.basecommon.viewgroup.VerificationCodeInputView
import com.bralevex.library.http.extens.bindLifecycle
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.log.mobile.MobileVerifier
import com.dorrenor.module.common.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class VerifyNewMobileActivity : BaseKoinTitleActivity(){

    companion object {

        /**
         * Stores the number under KEY_MOBILE, which dealIntent reads back into mobile.
         */
        fun start(mobile: String, activity: Activity){
            var intent = Intent(activity, VerifyNewMobileActivity::class.java)
            intent.putExtra(KEY_MOBILE, mobile)
            activity.startActivity(intent)
        }
        const val KEY_MOBILE = "KEY_MOBILE"

    }

    /**
     * Stays null if the extra is missing, and while it is null, sendVerifyCode and
     * submitVerifyCode silently do nothing.
     */
    private var mobile:String? = null
    private lateinit var mPresenter: MobileVerifier
    override fun dealIntent(intent: Intent) {
        mobile = intent.getStringExtra(KEY_MOBILE)
    }

    override fun getBarTitle(): String {
        return "请您输入新手机号验证"
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.login_verify_new_mobile

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presenter is assigned before the first sendVerifyCode, because reaching the lateinit
        // field earlier would throw.
        mPresenter = MobileVerifier(getSkioApi())
        sendVerifyCode()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_mobile_info)?.let {
            it.setText( "+86 " + mobile)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen loses the foreground, reversing the
        // always-visible state set in onResume.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun registerListener() {
        findViewById<VerificationCodeInputView>(R.id.verificationCodeInput)?.let {
            it.setOnCompleteListener(object : VerificationCodeInputView.OnCompleteListener{
                override fun onComplete(content: String?) {
                    // A null content becomes an empty string, so updateMobile never receives null.
                    submitVerifyCode(content.orEmpty())
                }

            })
        }

        findViewById<TextView>(R.id.tv_get_reacquire)?.let {
            it.onViewClick {
                // Clears the digits already typed so that the next completion carries only the
                // code from the new request.
                sendVerifyCode()
                findViewById<VerificationCodeInputView>(R.id.verificationCodeInput)?.let { code ->
                    code.clearAll()
                }
            }
        }
    }

    @SuppressLint("AutoDispose")
    private fun startCountdown(){
        // The interval fires its first tick at once with value 0, then once a second. take(61)
        // keeps ticks 0 through 60, and the map turns them into 60 down to 0. The label therefore
        // shows 60s right away and 0s about sixty seconds later, and then onComplete runs.
        val countdownObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
        val newObservable = countdownObservable.take(61)
            .map { takeValue -> 60 - takeValue }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .bindLifecycle(this@VerifyNewMobileActivity, Lifecycle.Event.ON_DESTROY)

        newObservable.subscribe(object : Observer<Long> {
            override fun onComplete() {
                // After the last tick, the resend label is enabled again and its text is restored.
                findViewById<TextView>(R.id.tv_get_reacquire)?.let { it.isEnabled = true }
                findViewById<TextView>(R.id.tv_get_reacquire)?.let { it.text = "重新获取" }
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                // The button is disabled on subscribe, before the first tick, so it cannot be
                // tapped again during the countdown.
                findViewById<TextView>(R.id.tv_get_reacquire)?.let { it.isEnabled = false }
            }

            override fun onNext(t: Long) {
                showCountdown(t)
            }

            private fun showCountdown(time: Long) {
                findViewById<TextView>(R.id.tv_get_reacquire)?.let { it.text = "${time}s" }
            }

            override fun onError(e: Throwable) {
            }
        })

    }

    private fun sendVerifyCode(){
        mobile?.let {
            mPresenter.sendVerifyCode(this, it)
        }
    }

    /**
     * The countdown starts only from this success callback, so a request that never reports
     * success leaves the resend label enabled.
     */
    fun showVerifyCodeSuccess(){
        ToastUtils.show(this, "获取验证码成功")
        startCountdown()
    }

    private fun submitVerifyCode(verifyCode: String){
        mobile?.let {
            mPresenter.updateMobile(this, it, verifyCode)
        }
    }

    /**
     * Posts TokenExpiredEvent(false) on the default EventBus. This activity does not finish itself
     * here.
     */
    fun updateMobileSuccess(){
        EventBus.getDefault().post(TokenExpiredEvent(false))
    }
}
