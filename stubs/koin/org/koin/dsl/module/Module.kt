// Stands in for Koin 1.0 (org.koin:koin-core 1.0.2), which no registry serves: org.koin.dsl.module.module / Module.
package org.koin.dsl.module

import com.bralevex.library.log.koin2.createCacheDefinition
import com.bralevex.library.log.module.ModuleDefinition

/**
 * A module: calling it runs its block and gives the declared definitions.
 */
typealias Module = () -> ModuleDefinition

/**
 * Declares a module; the block runs each time the module is loaded, against the current context.
 */
fun module(
    path: String = "",
    createOnStart: Boolean = false,
    override: Boolean = false,
    definition: ModuleDefinition.() -> Unit
): Module = createCacheDefinition(path, createOnStart, override, definition)
