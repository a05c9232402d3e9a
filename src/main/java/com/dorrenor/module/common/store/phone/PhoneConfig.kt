/*
 * Saves server-supplied phone numbers under fixed keys in the private app_config_phone preferences
 * file, using apply. This object only writes them; it has no getter.
 */
package com.dorrenor.module.common.store.phone

import android.content.Context
import android.content.SharedPreferences
import com.dorrenor.module.basecommon.base.BaseApplication

/**
 * 服务端下发的电话号码（体验号、防骚扰号），保存在 SharedPreferences 中，重启后仍在。
 */
object PhoneConfig {

    private const val PREFS = "app_config_phone"
    private const val EXPERIENCE_PHONE = "experiencePhone"
    private const val SAFE_PHONE = "safePhone"

    /**
     * Null until BaseApplication has a context, and a write made before that is silently dropped.
     */
    private fun prefs(): SharedPreferences? =
        BaseApplication.appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun put(key: String, value: String) {
        // Each call replaces the value stored under its key, and an empty string is stored as it
        // is.
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    /** 体验号 */
    @JvmStatic
    fun setExperiencePhone(phone: String) = put(EXPERIENCE_PHONE, phone)

    /** 防骚扰号 */
    @JvmStatic
    fun setSafePhone(phone: String) = put(SAFE_PHONE, phone)
}
