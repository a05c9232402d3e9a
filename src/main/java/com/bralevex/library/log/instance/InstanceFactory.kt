package com.bralevex.library.log.instance

import com.bralevex.library.log.parameter.ParameterHolder
import com.bralevex.library.log.scope.Scope
import org.koin.dsl.definition.BeanDefinition

/**
 * Holds one instance keeper per definition: a SingleInstance for a single, a FactoryInstance
 * for a factory.
 */
class InstanceFactory {

    /**
     * Not locked here; KoinContext.get calls retrieveInstance under its own lock.
     */
    private val instances = HashMap<BeanDefinition<*>, InstanceFactory2<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> retrieveInstance(definition: BeanDefinition<T>, parameters: () -> ParameterHolder): InstanceResult<T> {
        // A keeper is made on the first lookup of a definition. Definitions equal by equals()
        // share one keeper.
        val holder = instances.getOrPut(definition) {
            when (definition.kind) {
                BeanDefinition.Kind.Single -> SingleInstance(definition as BeanDefinition<Any>)
                BeanDefinition.Kind.Factory -> FactoryInstance(definition)
            }
        }
        return holder.get(parameters)
    }

    /**
     * Drops the keeper of [definition] when its scope closes, so the next lookup builds anew.
     */
    fun release(definition: BeanDefinition<*>, scope: Scope) {
        // After removal, a single's next lookup builds a new instance.
        instances.remove(definition)
    }
}
