package com.bralevex.library.log.logger

import android.util.Log
import com.bralevex.library.log.printer.LogPrinter

/**
 * Writes to Android Log under the tag KOIN at error, debug or info level, prefixing errors with
 * "[ERROR] - ".
 */
class KoinLogger: LogPrinter {

    private val tag = "KOIN"

    override fun error(msg: String) {
        Log.e(tag, "[ERROR] - $msg")
    }

    override fun debug(msg: String) {
        Log.d(tag, msg)
    }

    override fun info(msg: String) {
        Log.i(tag, msg)
    }

}
