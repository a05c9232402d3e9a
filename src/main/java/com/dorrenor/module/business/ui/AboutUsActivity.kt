/*
 * Builds the about page: a toolbar whose back icon closes the activity, a version label, and rows
 * that open agreement pages in WebViewActivity or start an update check. The label starts as app
 * name plus V and version, and five quick taps on it make onVersionTapped rewrite it in a longer
 * form.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.webview.WebViewActivity
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import com.dorrenor.module.common.config.url.AppConfig
import com.dorrenor.module.common.ext.click
import core.lib.shared.common.utils.CommonUtils
import shared.core.framework.common.utils.EventTracker as UmengEvents
import shared.lib.core.update.UpdateManager
import java.text.SimpleDateFormat
import java.util.Locale

class AboutUsActivity:BaseBarActivity() {

    override fun isDarkMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_black_back
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun getNavigationListener() = {
        closeActivity()
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.str_about_us)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts with the short form; the long form is reached only through the tap counter.
        updateVersionText(false)
    }

    override fun setupListeners() {
        // 连续点击版本号，出现环境版本号
        findViewById<TextView>(R.id.tv_version)?.click {
            onVersionTapped()
        }
        //服务协议
        findViewById<SettingTabLayout>(R.id.ll_service_agreement)?.click {
            WebViewActivity.launch(this, AppConfig.getServiceAgreement())
        }
        //软件使用协议及隐私政策
        findViewById<SettingTabLayout>(R.id.ll_software_usage_agreement_and_privacy_policy)?.click {
            WebViewActivity.launch(this, AppConfig.getSoftwareUsageAgreementAndPrivacyPolicy())
        }
        //软件检查更新
        findViewById<SettingTabLayout>(R.id.ll_check_version)?.click {
            UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_newapp)
            // 检查更新
            UpdateManager.getInstance().checkUpdate(true, this)
        }
    }

    /**
     * Taps counted in the current run; set back to 1 after a gap of 2000 ms or more, and to 0 once
     * the long label is shown.
     */
    private var clickCount = 0
    private var lastClickTime = 0L

    // 2 秒内连续点击 5 次后显示完整版本信息
    private fun onVersionTapped() {
        // Example: taps at 0, 500, 1000, 1500 and 1900 ms give counts 1 to 5, so the fifth shows
        // the long label; a tap 2000 ms after the previous one restarts at 1. The first tap counts
        // as 1 because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            clickCount++
        } else {
            clickCount = 1
        }

        if (clickCount >= 5) {
            clickCount = 0
            updateVersionText(true)
        }

        // Stamped after the check, so each gap is measured from the previous tap, not from the
        // start of the run.
        lastClickTime = System.currentTimeMillis()
    }

    private fun updateVersionText(showFluContent:Boolean){
        // 版本显示格式 应用名 + 版本号，完整显示时追加 环境号 + 打包时间 + env 元数据

        val versionText = with(StringBuilder(getString(R.string.app_name)))
        {
            append(" V")
            append("2.5.2")
            if(showFluContent)
            {
                // The long form appends _2, the fixed stamp formatted as yyyyMMddHHmmss, and this
                // env metadata value, each after an underscore.
                val env = CommonUtils.getAppMetaData("env",9)
                val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                append("_2")
                append("_${format.format(1598957827570L)}")
                append("_${env}")
            }
            this
        }
        findViewById<TextView>(R.id.tv_version)?.text = versionText
    }
}
