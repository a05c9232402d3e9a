/*
 * Stores scopes by id. removeScope, called from Scope.close, drops the entry and passes the
 * removed id to each listener in the order the listeners were registered.
 */
package com.bralevex.library.log.scope

import java.util.ArrayList
import java.util.HashMap

class ScopeRegistry {

    private val scopes: HashMap<String, Scope> = HashMap()
    private val listeners = ArrayList<ScopeListener>()

    /**
     * Returns null for an unknown id or for a scope that has already been closed.
     */
    fun getScope(id: String): Scope? {
        return scopes[id]
    }

    internal fun removeScope(scope: Scope) {
        val id = scope.id
        scopes.remove(id)
        for (listener in listeners) {
            listener.onScopeRemoved(id)
        }
    }

}
