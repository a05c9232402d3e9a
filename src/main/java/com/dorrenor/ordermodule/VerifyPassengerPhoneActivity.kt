/*
 * Asks the user to type the last digits of a passenger phone number and reports whether they match
 * to the screen that launched it for a result. The phone arrives as an intent extra in dealIntent;
 * a missing one closes the screen. The verification input view calls onComplete with the typed
 * digits. A match sets RESULT_OK and closes. A mismatch shows a toast and the screen stays open.
 */
package com.dorrenor.ordermodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.takephoto.util.toast
import kotlinx.android.synthetic.main.activity_verify_passenger_phone.*
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class VerifyPassengerPhoneActivity : BaseKoinActivity() {
    companion object Launcher {
        /**
         * The caller gets the outcome in onActivityResult under requestCode.
         */
        fun start(ctx: Activity, phone:String?,requestCode:Int) {
            ctx.startActivityForResult(Intent(ctx, VerifyPassengerPhoneActivity::class.java).apply {
                putExtra("phone", phone)
            }, requestCode)
        }
    }

    private var phone:String? = null

    override fun dealIntent(intent: Intent) {
        phone = intent.getStringExtra("phone")
        if (TextUtils.isEmpty(phone)){
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_passenger_phone
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_black_back
    }

    override fun getBarTitle(): String? {
        return null
    }

    override fun getNavigationListener(): () -> Unit {
        // Closes without calling setResult, so the caller gets the default RESULT_CANCELED.
        return fun() {
            finish()
        }
    }

    override fun initView() {
        // Posted so it runs after the view is laid out; it focuses the first child only when the
        // soft keyboard is not already shown, and a child that is missing or not an EditText is
        // logged instead of crashing.
        verifyNumber.post {
            if (!(KeyboardUtils.isSoftInputVisible(this))) {
                try {
                    val edt = verifyNumber.getChildAt(0);
                    (edt as EditText).requestFocus()
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
        }

    }

    override fun registerListener() {
        iv_back?.let {
            CommonUtils.onViewClick(it) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        verifyNumber?.setOnCompleteListener(object :
            VerificationCodeInputView.OnCompleteListener {
            override fun onComplete(content: String) {
                // 输入内容须为手机号的尾号
                val maxValue = phone?.length?.minus(content.length)
                // A null phone gives -1 here and 0 for maxValue, so the check fails.
                val startValue= phone?.lastIndexOf(content) ?: -1
                if (startValue >= (maxValue?:0)){
                    setResult(RESULT_OK)
                    finish()
                }else{
                    this@VerifyPassengerPhoneActivity.toast(getString(R.string.str_passenger_phone_suffix_error))
                }
            }

        })

    }

    override fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun isGradientStatusBar(): Boolean {
        return false
    }
}
