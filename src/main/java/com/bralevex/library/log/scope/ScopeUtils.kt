@file:JvmName("ScopeUtils")

package com.bralevex.library.log.scope

import org.koin.dsl.definition.a

/**
 * A definition with no String "scope" entry yields "", which counts as unscoped.
 */
fun a<*>.getScopeId(): String {
    return b()["scope"] as? String ?: ""
}

/**
 * Matches when no scope is asked for, the definition is unscoped, or the ids are equal.
 */
fun a<*>.isScopeMatch(scope: Scope?): Boolean {
    val scopeId = getScopeId()

    return scope == null
            || scopeId.isEmpty() || (scopeId.isNotEmpty() && scopeId == scope.id)
}
