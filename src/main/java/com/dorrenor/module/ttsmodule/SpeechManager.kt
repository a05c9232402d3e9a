/*
 * Sets up Baidu's SpeechSynthesizer and routes speech requests through a shared executor. init
 * must run first: it loads the app id and keys from cached build info, sets voice parameters and
 * attaches a listener built around the same executor. speak passes text and priority to the
 * executor rather than to the synthesizer, and stop halts both.
 */
package com.dorrenor.module.ttsmodule

import android.content.Context

import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.bralevex.library.baselibrary.cache.BuildInfoCacheModel
import com.dorrenor.module.basecommon.config.BuildInfoKeys

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object SpeechManager {

    lateinit var logger: Logger

    init {
        logger = LoggerFactory.getLogger("SpeechManager")
    }

    /**
     * Created on first use, so init and speak share one instance.
     */
    val mSpeechExecutor: SpeechLifecycleCallback by lazy {
        SpeakTaskExecutor.newInstance()
    }

    private val ttsMode = TtsMode.ONLINE
    /**
     * Stays null until init, so earlier stop calls skip the synthesizer.
     */
    private var speechSynthesizer: SpeechSynthesizer? = null

    fun init(context: Context) {
        speechSynthesizer = SpeechSynthesizer.getInstance()
        speechSynthesizer?.setContext(context)
        speechSynthesizer?.setAppId(BuildInfoCacheModel.getInstance().getBuildInfo(BuildInfoKeys.BAIDU_APP_ID_KEY))
        speechSynthesizer?.setApiKey(
            BuildInfoCacheModel.getInstance().getBuildInfo(BuildInfoKeys.BAIDU_API_KEY),
            BuildInfoCacheModel.getInstance().getBuildInfo(BuildInfoKeys.BAIDU_SECRET_KEY)
        )

        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0") // 设置发声的人声音
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, "9") //设置音量
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, "5") //设置合成的语速
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, "5") //设置合成的语调
        speechSynthesizer?.setParam(
            SpeechSynthesizer.PARAM_MIX_MODE,
            SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE
        )

        speechSynthesizer?.setSpeechSynthesizerListener(SpeechSynthesizerListener(mSpeechExecutor))

        // The result code is only logged.
        val initResult = speechSynthesizer?.initTts(ttsMode)
        logger.info("initTts code:${initResult}")
    }

    fun stop() {
        // The executor is told to stop before the synthesizer.
        mSpeechExecutor.onStop()
        speechSynthesizer?.stop()
    }


    /**
     * Gives Java callers a speak(text) overload that uses priority 3.
     */
    @JvmOverloads
    fun speak(text: String, priority: Int = 3) {
        logger.info(text)
        mSpeechExecutor.let {
            it.onSpeechCreate(text, priority)
        }
    }

}
