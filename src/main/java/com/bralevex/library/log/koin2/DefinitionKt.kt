/*
 * Returns a factory; each call makes a fresh ModuleDefinition, runs the block on it and returns
 * it.
 */
package com.bralevex.library.log.koin2

import com.bralevex.library.log.koin.KoinContext
import com.bralevex.library.log.module.ModuleDefinition
import org.koin.standalone.StandAloneContext

fun createCacheDefinition(
        path: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        definition: ModuleDefinition.() -> Unit
) = fun(): ModuleDefinition {
    // Read on each call, not at creation; the cast throws if the context is another type.
    val context = StandAloneContext.koinContext as KoinContext
    val config = ModuleDefinition(path, createOnStart, override, context)
    definition(config)
    return config
}
