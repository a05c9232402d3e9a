/*
 * d and i check the debug flag set by init, which starts false, so they stay silent until
 * init(true); w and e log regardless. Every overload with a tag falls back to TAG when the tag is
 * null, and a null message is written as the text null.
 */
package com.bralevex.library.log

import android.util.Log

/**
 * The app's log helper. d/i print only after [init] with debug on; w/e always print.
 * A message may hold "{}" placeholders that the extra arguments fill in order; arguments left
 * over are appended.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    private var debug = false

    @JvmStatic
    fun init(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun d(msg: String?) {
        if (debug) Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, vararg args: Any?) {
        if (debug) Log.d(tag ?: TAG, format(msg, args))
    }

    @JvmStatic
    fun i(msg: String?) {
        if (debug) Log.i(TAG, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?, t: Throwable?) {
        if (debug) Log.i(TAG, msg ?: "null", t)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, vararg args: Any?) {
        if (debug) Log.i(tag ?: TAG, format(msg, args))
    }

    @JvmStatic
    fun w(msg: String?) {
        Log.w(TAG, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, vararg args: Any?) {
        Log.w(tag ?: TAG, format(msg, args))
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(t: Throwable?) {
        Log.e(TAG, t?.message ?: "null", t)
    }

    @JvmStatic
    fun e(msg: String?, t: Throwable?) {
        Log.e(TAG, msg ?: "null", t)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, vararg args: Any?) {
        Log.e(tag ?: TAG, format(msg, args))
    }

    private fun format(msg: String?, args: Array<out Any?>): String {
        val sb = StringBuilder(msg ?: "null")
        var i = 0
        while (i < args.size) {
            // Each pass fills the first remaining {}; e.g. "a {} b {}" with [1] gives "a 1 b {}",
            // and "x {}" with [1, 2] gives "x 1 2".
            val at = sb.indexOf("{}")
            if (at < 0) break
            sb.replace(at, at + 2, toText(args[i]))
            i++
        }
        while (i < args.size) {
            sb.append(' ').append(toText(args[i]))
            i++
        }
        return sb.toString()
    }

    private fun toText(arg: Any?): String =
        if (arg is Throwable) Log.getStackTraceString(arg) else arg.toString()
}
