package com.bralevex.library.baselibrary.crash.report

/**
 * A report made of a title and a body built from [data]; the text is markdown for the robot
 * webhook.
 */
abstract class BaseMsg<T>(private val data: T?) : IReport {

    abstract fun createBody(list: T?): String

    abstract fun titleContent(): String

    override fun toReportString(): String {
        // A level-4 markdown heading, then a blank line (two CRLFs) before the body.
        return "#### " + titleContent() + "\r\n\r\n" + createBody(data)
    }
}
