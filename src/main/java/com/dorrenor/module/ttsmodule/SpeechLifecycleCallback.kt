package com.dorrenor.module.ttsmodule

/**
 * The speech queue's events: onSpeechCreate adds a text with a priority, the others come from the
 * synthesizer through SpeechSynthesizerListener.
 */
interface SpeechLifecycleCallback {

    fun onSpeechStart(utteranceId: String?)

    fun onSpeechFinish(utteranceId: String?)

    /**
     * priority decides where the new text sits in the chain.
     */
    fun onSpeechCreate(utteranceId: String?, priority: Int)

    /**
     * error is never null: SpeechSynthesizerListener passes "" when the synthesizer gives none.
     */
    fun onSpeechError(utteranceId: String?, error: String)

    fun onStop()
}
