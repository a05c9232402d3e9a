package com.bralevex.library.log.scope

/**
 * Told when a scope is closed.
 */
interface ScopeListener {

    fun onScopeRemoved(id: String)
}
