/*
 * Each setter saves one page address under a fixed key in the private app_config_url preferences
 * file, and each getter reads it back, giving "" when it is missing. The agreement and privacy
 * keys are each read by two getters, so each pair always returns the same value. Writes use apply,
 * so they are visible to reads in the same process right away, while the disk write finishes in
 * the background.
 */
package com.dorrenor.module.common.config.url

import android.content.Context
import android.content.SharedPreferences
import com.dorrenor.module.basecommon.base.BaseApplication

/**
 * The organisation's page addresses, fetched from the server's app config
 * (GetCommonConfigIntentService.cacheAppConfig) and kept in SharedPreferences so they survive a
 * restart. A page never fetched gives "".
 */
object AppConfig {

    private const val PREFS = "app_config_url"
    private const val AGREEMENT = "agreement"
    private const val PRIVACY = "privacy"
    private const val HELP_CENTER = "helpCenter"
    private const val WITHDRAWAL_RULES = "withdrawalRules"
    private const val BANK_LIST = "bankList"
    private const val BANK_SUPPORT = "bankSupport"
    private const val REGISTER = "register"
    private const val INVITE = "invite"

    /**
     * Null until BaseApplication has a context. Until then, writes are dropped and every getter
     * returns "".
     */
    private fun prefs(): SharedPreferences? =
        BaseApplication.appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Returns "" whether the key was never written or the preferences are unavailable.
     */
    private fun get(key: String): String = prefs()?.getString(key, "") ?: ""

    private fun put(key: String, value: String) {
        // apply updates the in-memory copy at once and writes to disk in the background, so it
        // never blocks the caller.
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic fun setAgreement(url: String) = put(AGREEMENT, url)
    @JvmStatic fun setPrivacy(url: String) = put(PRIVACY, url)
    @JvmStatic fun setHelpCenter(url: String) = put(HELP_CENTER, url)
    @JvmStatic fun setWithdrawalRules(url: String) = put(WITHDRAWAL_RULES, url)
    @JvmStatic fun setBankList(url: String) = put(BANK_LIST, url)
    @JvmStatic fun setBankSupport(url: String) = put(BANK_SUPPORT, url)
    @JvmStatic fun setRegister(url: String) = put(REGISTER, url)
    @JvmStatic fun setInvite(url: String) = put(INVITE, url)

    /** 服务协议 */
    @JvmStatic fun getServiceAgreement(): String = get(AGREEMENT)
    /**
     * Reads the same AGREEMENT value as getServiceAgreement.
     */
    @JvmStatic fun getUserAgreementUrl(): String = get(AGREEMENT)

    /** 软件使用协议及隐私政策 */
    @JvmStatic fun getSoftwareUsageAgreementAndPrivacyPolicy(): String = get(PRIVACY)
    /**
     * Reads the same PRIVACY value as getSoftwareUsageAgreementAndPrivacyPolicy.
     */
    @JvmStatic fun getPrivacyPolicyUrl(): String = get(PRIVACY)

    /** 帮助中心 */
    @JvmStatic fun getHelpCenterUrl(): String = get(HELP_CENTER)

    /** 邀请有礼 */
    @JvmStatic fun getInviteUrl(): String = get(INVITE)

    /** 支持的银行列表 */
    @JvmStatic fun getSupportedBankUrl(): String = get(BANK_LIST)

    /** 绑卡常见问题 */
    @JvmStatic fun getQuestionUrl(): String = get(BANK_SUPPORT)

    /** 司机注册页 */
    @JvmStatic fun getRegisterUrl(): String = get(REGISTER)

    /** Name of the manifest meta-data entry holding the WeChat open-platform app id. */
    @JvmStatic fun getShareAppIdKey(): String = "WX_APP_ID"
}
