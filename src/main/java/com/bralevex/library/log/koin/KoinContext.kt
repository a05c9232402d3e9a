package com.bralevex.library.log.koin

import com.bralevex.library.log.bean.DefinitionRegistry
import com.bralevex.library.log.instance.InstanceFactory
import com.bralevex.library.log.parameter.ParameterHolder
import org.koin.dsl.definition.BeanDefinition
import java.util.ArrayDeque
import kotlin.reflect.KClass

/**
 * A Koin context: the declared definitions and the instances kept for them.
 */
class KoinContext {

    val definitionRegistry = DefinitionRegistry()

    val instanceFactory = InstanceFactory()

    /**
     * Definitions whose instance is being built right now, the innermost first; a lookup made
     * while building one only sees what that definition can see.
     */
    private val resolutionStack = ArrayDeque<BeanDefinition<*>>()

    /**
     * Finds the one definition of [clazz] and gives its instance: a single's kept instance
     * (built on the first lookup), a factory's new one.
     */
    fun <T : Any> get(clazz: KClass<T>, parameters: () -> ParameterHolder): T = synchronized(this) {
        // The whole lookup, building included, holds the lock. A nested get on the same thread
        // re-enters, and other threads wait. The innermost definition being built is passed to
        // resolve, or null when none is.
        val definition = definitionRegistry.resolve<T>(
            clazz,
            null,
            { definitionRegistry.findByType(definitionRegistry.definitions, clazz) },
            resolutionStack.peek()
        )
        // Pushed before building, so nested lookups made by the definition's block see it as the
        // current one.
        resolutionStack.push(definition)
        try {
            instanceFactory.retrieveInstance(definition, parameters).value
        } finally {
            // Popped in finally, so a build that throws does not leave its definition on the
            // stack.
            resolutionStack.pop()
        }
    }
}
