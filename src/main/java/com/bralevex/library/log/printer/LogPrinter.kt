package com.bralevex.library.log.printer

/**
 * Where Koin's messages go.
 */
interface LogPrinter {

    fun debug(msg: String)

    fun info(msg: String)

    fun error(msg: String)
}
