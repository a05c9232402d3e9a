/*
 * Wraps one Baidu SpeechSynthesizer client and one SpeakTaskExecutor as process-wide state. init
 * configures the synthesizer for offline synthesis and attaches a listener built around the
 * executor. When init gets an error code, it asks the caller to retry. speak hands text to the
 * executor, not the synthesizer, while resume, pause and stop notify the executor first and then
 * the synthesizer. Every call is a no-op while the fields are null, so init must run first;
 * release clears both only when the synthesizer returns 0.
 */
package com.bralevex.library.tts

import android.content.Context

import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.bralevex.library.log.range.CodeRange
import com.bralevex.library.tts.config.Scene
import com.bralevex.library.tts.config.TtsConfig

object SpeechManager {
    /**
     * Init codes that fall in this range, as tested by CodeRange.contain, count as init failures
     * that may be retried.
     */
    private const val TTS_ERROR_CODE_START = -117
    private const val TTS_ERROR_CODE_END = -100
    private const val RETRY_TIMES = 5
    /**
     * Nothing in this object resets this counter, so at most RETRY_TIMES retry callbacks happen
     * over the object's lifetime.
     */
    private var retryTtsConnectTimes = 0

    private var speechSynthesizer: SpeechSynthesizer? = null //语音合成客户端
    private var speechExecutor: SpeakTaskExecutor? = null

    fun init(context: Context, config: TtsConfig, onInitError: () -> Unit) {
        TTSLogger.init("SpeechManager", config.debugMode)

        speechSynthesizer = SpeechSynthesizer.getInstance()
        speechSynthesizer?.context = context

        speechExecutor = SpeakTaskExecutor.newInstance()

        // The listener receives the executor created just above, so that assignment must come
        // before this line.
        speechSynthesizer?.setSpeechSynthesizerListener(
            SkioSynthesizerListener(
                speechExecutor
            )
        )

        speechSynthesizer?.setAppId(config.appId)
        speechSynthesizer?.setApiKey(config.apiKey, config.apiSecret)
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_AUTH_SN, config.ssh_sn)
        // 发音人
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0")
        //音量
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_VOLUME, "9")
        //语速
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_SPEED, "5")
        //语调
        speechSynthesizer?.setParam(SpeechSynthesizer.PARAM_PITCH, "5")


        val offlineResource = OfflineResource(context)
        speechSynthesizer?.setParam(
            SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
            offlineResource.textFilename
        )
        speechSynthesizer?.setParam(
            SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
            offlineResource.modelFilename
        )

        // 混合模式
        speechSynthesizer?.setParam(
            SpeechSynthesizer.PARAM_MIX_MODE,
            SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE
        )

        var code = speechSynthesizer?.initTts(ttsMode)
        TTSLogger.debug("initTts code:" + code)
        //如果是初始化失败，最多重试5次
        val ttsInitErrorRange = CodeRange(TTS_ERROR_CODE_START, TTS_ERROR_CODE_END)
        // For example, code -110 with 2 earlier retries raises the counter to 3 and calls
        // onInitError. Code 0 or -99 triggers nothing, and after 5 retries errors are only logged.
        if (code != null && ttsInitErrorRange.contain(code) && retryTtsConnectTimes < RETRY_TIMES) {
            // init does not retry itself; it only calls onInitError, which is expected to call
            // init again, so the attempt is counted first.
            retryTtsConnectTimes++
            onInitError()
            TTSLogger.debug("Retry tts connect ：$retryTtsConnectTimes")
        }
    }

    /**
     * Object properties initialise when the object is first accessed, before init can run, so
     * initTts always sees OFFLINE even though it is declared below.
     */
    private val ttsMode = TtsMode.OFFLINE

    /**
     * The default level of 1 matches SpeechTask.LEVEL_NORMAL.
     */
    fun speak(text: String, level: Int = 1) {
        TTSLogger.debug(text)
        speechExecutor?.onSpeechCreate(text, level)
    }

    /**
     * Kotlin resolves speak("x") to this overload because it prefers the candidate without
     * defaulted parameters.
     */
    fun speak(text: String) {
        speak(text, 1)
    }

    fun resume() {
        speechExecutor?.onResume()
        speechSynthesizer?.resume()
    }

    fun pause() {
        speechExecutor?.onPause()
        speechSynthesizer?.pause()
    }

    fun stop() {
        speechExecutor?.onStop()
        speechSynthesizer?.stop()
    }

    fun release() {
        val code: Int? = speechSynthesizer?.release()
        // On a nonzero code both references are kept, so release can be called again and the other
        // methods still reach the client.
        if (code != null && code == 0) {
            speechExecutor?.onRelease()
            speechSynthesizer = null
            speechExecutor = null
        }
        TTSLogger.debug("releaseTts code:" + code)
    }

    /**
     * Goes straight to the synthesizer, skipping the executor's queue and scene barriers.
     */
    fun synthesize(text: String) {
        speechSynthesizer?.synthesize(text)
    }

    fun setBarrierForScene(scene: Scene) {
        speechExecutor?.setBarrierForScene(scene)
    }

    fun clearBarrierForScene(scene: Scene) {
        speechExecutor?.clearBarrierForScene(scene)
    }

}
