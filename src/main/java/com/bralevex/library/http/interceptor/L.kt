/*
 * Defines a logging abstraction with two log methods. DEFAULT writes to a java.util.logging Logger
 * named after TAG, and the one-argument form always logs at INFO.
 */
package com.bralevex.library.http.interceptor

import java.util.logging.Level
import java.util.logging.Logger

interface L {
    fun log(message: String?)

    fun log(level: Level, message: String?)

    companion object {
        const val TAG = "SKIO"
        private val logger = Logger.getLogger(TAG)
        val DEFAULT: L = object : L {
            override fun log(message: String?) {
                logger.log(Level.INFO, message)
            }

            override fun log(level: Level, message: String?) {
                logger.log(level, message)
            }
        }
    }
}
