package com.dorrenor.module.basecommon.config

import com.bralevex.library.baselibrary.config.BuildInfoConfig

/**
 * Names of the manifest meta-data entries that SkioApplication.logThirdPartyKeys copies into
 * CacheModel's build info (the keys, not the secret values).
 */
object BuildInfoKeys {

    /** 百度语音合成 */
    const val BAIDU_APP_ID_KEY = BuildInfoConfig.SDK.TTS_APP_ID
    const val BAIDU_API_KEY = BuildInfoConfig.SDK.TTS_APP_KEY
    const val BAIDU_SECRET_KEY = BuildInfoConfig.SDK.TTS_APP_SECRET

    /** 友盟统计的AppKey，Umeng SDK约定的meta-data名 */
    @JvmStatic
    fun getUmengKeyName() = "UMENG_APPKEY"
}
