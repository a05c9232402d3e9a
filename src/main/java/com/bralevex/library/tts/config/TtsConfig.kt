/*
 * Holds the credentials and debug flag that SpeechManager.init passes to the synthesizer and
 * logger.
 */
package com.bralevex.library.tts.config

data class TtsConfig (
    val appId: String,
    val apiKey: String,
    val apiSecret: String,
    val ssh_sn : String,
    val debugMode: Boolean)
