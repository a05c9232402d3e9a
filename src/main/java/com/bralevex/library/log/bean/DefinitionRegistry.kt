/*
 * Keeps a set of bean definitions, matched by their own equality, and picks exactly one definition
 * for a requested type. declare adds or replaces an entry, refuses replacement unless the incoming
 * definition allows override, and logs each change through LoggerHolder. resolve gets its
 * candidates from a caller-supplied lambda. It narrows them by visibility from the previous
 * definition and then by scope, and returns the single survivor or throws a Koin error. findByType
 * and findByName filter whatever collection is passed to them, not the registry's own set.
 */
package com.bralevex.library.log.bean

import com.bralevex.library.log.core.LoggerHolder
import com.bralevex.library.log.core.className
import com.bralevex.library.log.scope.Scope
import com.bralevex.library.log.scope.isScopeMatch
import org.koin.dsl.definition.BeanDefinition
import org.koin.error.BeanOverrideException
import org.koin.error.DependencyResolutionException
import org.koin.error.NoBeanDefFoundException
import org.koin.error.NotVisibleException
import kotlin.reflect.KClass

class DefinitionRegistry {

    /**
     * Definitions
     */
    val definitions = hashSetOf<BeanDefinition<*>>()

    /**
     * Declare Definition
     */
    fun declare(definition: BeanDefinition<*>) {
        // remove returns true when an equal definition is already stored. Removing first and then
        // adding makes the set hold the new instance, because add on its own keeps the existing
        // equal element.
        val override = definitions.remove(definition)
        if (override && !definition.allowOverride) throw BeanOverrideException("Try to override definition with $definition, but override is not allowed. Use 'override' option in your definition or module.")
        definitions.add(definition)
        val verb = if (override) "override" else "declare"
        LoggerHolder.logger.info("[module] $verb $definition")
    }

    /**
     * Resolution of type
     */
    fun findByType(
        definitions: Collection<BeanDefinition<*>>,
        clazz: KClass<*>
    ): List<BeanDefinition<*>> =
        definitions.filter { clazz in it.types }

    /**
     * Resolution of type and name
     */
    fun findByName(
        definitions: Collection<BeanDefinition<*>>,
        name: String,
        clazz: KClass<*>
    ): List<BeanDefinition<*>> =
        definitions.filter { name == it.name && clazz in it.types }


    /**
     * Resolve definition
     */
    fun <T> resolve(
        clazz: KClass<*>,
        scope: Scope?,
        definitionResolver: () -> List<BeanDefinition<*>>,
        lastDefinition: BeanDefinition<*>?
    ): BeanDefinition<T> {

        // With a previous definition, candidates it cannot see are dropped. The error is raised
        // only when candidates existed and none is visible, so an empty candidate list falls
        // through to NoBeanDefFoundException below.
        val visibleDefinitions = if (lastDefinition != null) {
            val allResultDefinitions = definitionResolver.invoke()
            // Filter on visible definitions from current definition only
            val filteredDefinitions = allResultDefinitions.filter { lastDefinition.canSee(it) }
            // Throw exception if definition is not visible from last definition
            if (allResultDefinitions.isNotEmpty() && filteredDefinitions.isEmpty()) {
                throw NotVisibleException("Can't proceedResolution '$clazz' - Definition is not visible from last definition : $lastDefinition")
            }

            filteredDefinitions
        } else {
            definitionResolver.invoke()
        }
        // distinct collapses equal definitions, so a resolver returning [A, A] yields [A] and
        // resolves to A instead of counting as ambiguous.
        var results = visibleDefinitions.distinct()
        if (scope != null) { /// handle context scope resolution
            results = results.filter { it.isScopeMatch(scope) }
        }

        return when {
            results.size == 1 -> {
                // Unchecked cast; the caller's T is not compared with the definition's types here.
                results.first() as BeanDefinition<T>
            }
            results.isEmpty() -> {
                throw NoBeanDefFoundException("No compatible definition found for type '${clazz.className()}'. Check your module definition")
            }
            else -> {
                // Two or more survivors, e.g. B and C both matching, are listed one per
                // tab-indented line in the message.
                throw DependencyResolutionException("Multiple definitions found for type '$clazz' - Koin can't choose between :\n\t${results.joinToString("\n\t")}\n\tCheck your modules definition, use inner modules visibility or definition names.")
            }
        }
    }

}
