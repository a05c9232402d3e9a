package com.dorrenor.module.ttsmodule

import com.baidu.tts.client.SpeechError

/**
 * Hands the Baidu synthesizer's start, finish and error events to the speech queue; synthesis and
 * progress events are not needed.
 */
class SpeechSynthesizerListener(private val callback: SpeechLifecycleCallback) :
    com.baidu.tts.client.SpeechSynthesizerListener {

    /**
     * The synthesis-stage callbacks are left empty. Only playback start, finish and error drive
     * the queue.
     */
    override fun onSynthesizeStart(utteranceId: String?) {
    }

    override fun onSynthesizeDataArrived(utteranceId: String?, data: ByteArray?, progress: Int, engineType: Int) {
    }

    override fun onSynthesizeFinish(utteranceId: String?) {
    }

    override fun onSpeechStart(utteranceId: String?) {
        callback.onSpeechStart(utteranceId)
    }

    override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
    }

    override fun onSpeechFinish(utteranceId: String?) {
        callback.onSpeechFinish(utteranceId)
    }

    override fun onError(utteranceId: String?, error: SpeechError?) {
        // A null SpeechError or null description is passed on as "", so the callback always gets a
        // non-null string.
        callback.onSpeechError(utteranceId, error?.description ?: "")
    }
}
