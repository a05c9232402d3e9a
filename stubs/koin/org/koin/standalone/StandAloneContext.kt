// Stands in for Koin 1.0 (org.koin:koin-core 1.0.2), which no registry serves: org.koin.standalone.StandAloneContext.
package org.koin.standalone

import com.bralevex.library.log.koin.KoinContext
import org.koin.dsl.module.Module

/**
 * Holds the process's Koin context.
 */
object StandAloneContext {

    var koinContext: KoinContext = KoinContext()
        private set

    /**
     * Starts Koin with [list]. Each start begins with an empty context, so an application that is
     * created again in the same process (as Robolectric does for every test) starts afresh instead
     * of finding its definitions already declared.
     */
    fun startKoin(list: List<Module>) {
        // Koin 1.0 throws when already started; this stub starts afresh.
        koinContext = KoinContext()
        loadKoinModules(list)
    }

    /**
     * Runs each module against the current context and declares its definitions there.
     */
    fun loadKoinModules(list: List<Module>) {
        for (module in list) {
            for (definition in module().definitions) {
                koinContext.definitionRegistry.declare(definition)
            }
        }
    }
}
