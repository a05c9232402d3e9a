/*
 * Builds dotted logger paths under one shared root and keeps a set of registered paths. getLogger
 * only builds a path. register adds a path together with every ancestor.
 */
package com.bralevex.library.log.tree

import com.bralevex.library.log.path.LogPath

class LoggerTree{
    private val loggers = HashSet<LogPath>()
    private val rootLogger = LogPath.root()

    init {
        loggers.add(rootLogger)
    }

    fun getLogger(appName: String, packageName: String?): LogPath {
        // An empty appName maps to the root itself, whatever packageName is.
        if (appName == "") return rootLogger
        var loggerKeyString = appName
        if (packageName?.isNotEmpty() == true) {
            loggerKeyString = "$packageName.$loggerKeyString"
        }
        var ans = rootLogger
        // Each dot-separated segment becomes a child of the one before it. For example, appName
        // "Net" with package "com.app" gives root→com→app→Net, and the Net node is returned. A
        // null or empty package uses appName alone.
        for (seg in loggerKeyString.split(".")){
            ans = LogPath(seg, ans)
        }

        return  ans
    }

    fun register(newLoggerPath: LogPath) {
        loggers.add(newLoggerPath)
        val parent = newLoggerPath.parent()
        if (parent != null) {
            // Recurses parent by parent until parent() returns null, so every ancestor is added to
            // the set as well.
            register(parent)
        }
    }
}
