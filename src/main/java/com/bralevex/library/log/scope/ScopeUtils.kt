/*
 * Koin definition helpers that match a bean's "scope" attribute against a Scope.
 */
@file:JvmName("ScopeUtils")

package com.bralevex.library.log.scope

import org.koin.dsl.definition.BeanDefinition

fun BeanDefinition<*>.getScopeId(): String {
    return attributes["scope"] as? String ?: ""
}

fun BeanDefinition<*>.isScopeMatch(scope: Scope?): Boolean {
    val scopeId = getScopeId()

    // Matches when no scope is given or the definition has no scope; a missing or non-String
    // attribute counts as having no scope. Otherwise the ids must be equal.
    return scope == null
            || scopeId.isEmpty() || (scopeId.isNotEmpty() && scopeId == scope.id)
}
