package com.bralevex.library.log.core

import com.bralevex.library.log.logger.KoinLogger
import com.bralevex.library.log.printer.LogPrinter

/**
 * The logger Koin writes to.
 */
object LoggerHolder {

    /**
     * Assigning another printer redirects all later Koin log output.
     */
    var logger: LogPrinter = KoinLogger()
}
