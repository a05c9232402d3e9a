/*
 * Shows the about screen: the version line, links to the service agreement and privacy policy
 * pages, and a manual update check. initData writes the short version text once, and
 * registerListener wires every row. The agreement rows read their URLs from the shared
 * CommonCacheModel config at tap time, so a config loaded after the screen opened is still used.
 * The version label counts quick taps, and clickCount and lastClickTime carry that count from one
 * tap to the next.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.bralevex.library.appupdate.AppUpdate
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.ext.onClick
import com.bralevex.library.log.util.CommonUtils.toast
import com.bralevex.library.util.storage.SPUtil
import kotlinx.android.synthetic.main.person_activity_about_us.*
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/person/aboutus")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class AboutUsActivity : BaseKoinActivity() {

    private var clickCount = 0
    /**
     * Starting at 0 makes the first tap always count as 1, because the gap to the current time is
     * far above 2000 ms.
     */
    private var lastClickTime: Long = 0

    /**
     * With show false the label reads the app name plus " V2.8.1". With show true it adds "_774",
     * the fixed instant formatted as yyyyMMddHHmmss in the device time zone, and the env value
     * read with 9 passed as its default.
     */
    private fun updateVersionText(show: Boolean) {
        val builder = StringBuilder(getString(R.string.app_name))
        builder.append(" V")
        builder.append("2.8.1")
        if (show) {
            builder.append("_774")
            val env = SPUtil.getInt("env", 9)
            val sdf =  SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            builder.append("_" + sdf.format(1614167393262L))
            builder.append("_" + env)
        }
        tv_version.text = builder
    }

    // Five taps, each within two seconds of the last, reveal the build details
    private fun countVersionTap() {
        // Example: taps at t, t+1500 ms and t+4000 ms give counts 1, 2 and then 1 again, because
        // the last gap is 2500 ms.
        clickCount = if (System.currentTimeMillis() - lastClickTime < 2000) clickCount + 1 else 1
        if (clickCount >= 5) {
            clickCount = 0
            updateVersionText(true)
        }
        // This is also set on the fifth tap, after the count was reset, so a quick next tap counts
        // from 0 + 1.
        lastClickTime = System.currentTimeMillis()
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): (() -> Unit)? {
        return {
            closeActivity()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        updateVersionText(false)
    }

    override fun registerListener() {
        tv_version.onClick {
            countVersionTap()
        }
        ll_service_agreement.onClick {
            var userPactUrl = CommonCacheModel.getInstance().getCommonConfig().userPactUrl
            // Only a null URL shows the retry toast; any non-null URL is opened as it is.
            if (userPactUrl != null) {
                JumpUtil.gotoWebview(userPactUrl)
            } else {
                toast(this@AboutUsActivity, "网络开小差了，请稍后重试。")
            }
        }
        ll_software_usage_agreement_and_privacy_policy.onClick {
            var privacyPactUrl = CommonCacheModel.getInstance().getCommonConfig().privacyPactUrl
            if (privacyPactUrl != null) {
                JumpUtil.gotoWebview(privacyPactUrl)
            } else {
                toast(this@AboutUsActivity, "网络开小差了，请稍后重试。")
            }

        }
        ll_check_version.onClick {
            UmengHelper.trackEvent(R.string.umeng_click_newapp)
            AppUpdate.instance().checkUpdate(this@AboutUsActivity, true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.person_activity_about_us
    }

    override fun getBarTitle(): String? {
        return getString(R.string.str_about_us)
    }

    override fun initView() {

    }

    override fun isBarDarkMode(): Boolean {
        return false
    }
}
