/*
 * Turns a Throwable into the body of a "Crash" report: device brand, model and Android release, a
 * blank line, then the printed stack trace.
 */
package com.bralevex.library.baselibrary.crash.report

import android.os.Build
import java.io.PrintWriter
import java.io.StringWriter

/**
 * An uncaught exception: the device and the full stack trace.
 */
class CrashMsg private constructor(e: Throwable) : BaseMsg<Throwable>(e) {
    companion object {
        @JvmStatic
        fun create(e: Throwable): CrashMsg {
            return CrashMsg(e)
        }
    }

    override fun createBody(list: Throwable?): String {
        // A null throwable gives an empty body, so the report is only the "#### Crash" heading.
        if (list == null) {
            return ""
        }
        val writer = StringWriter()
        // use closes the PrintWriter, which flushes the trace into the StringWriter before it is
        // read.
        PrintWriter(writer).use { list.printStackTrace(it) }
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + "\r\n\r\n" + writer
    }

    override fun titleContent(): String {
        return "Crash"
    }
}
