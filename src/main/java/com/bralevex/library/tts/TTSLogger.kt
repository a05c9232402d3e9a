/*
 * Sends logcat output under one tag, gated by a debug flag that both debug and error check. Before
 * init runs, debug is false, so nothing is logged.
 */
package com.bralevex.library.tts

import android.util.Log

object TTSLogger {
    var debug = false
    private var tag = "Logger"
    fun init(tag: String, debug: Boolean) {
        this.debug = debug
        this.tag = tag
    }

    fun debug(msg: String) {
        if (debug) {
            Log.d(tag, msg)
        }
    }

    fun error(msg: String) {
        if (debug) {
            Log.e(tag, msg)
        }
    }
}
