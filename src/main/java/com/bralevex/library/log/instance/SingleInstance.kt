/*
 * Keeps one lazily created instance for a definition. The first get calls the inherited create and
 * stores the result, and every later get returns that value with the created flag false.
 */
package com.bralevex.library.log.instance

import com.bralevex.library.log.parameter.ParameterHolder
import org.koin.dsl.definition.BeanDefinition

class SingleInstance<T : Any>(bean: BeanDefinition<T>) :
    InstanceFactory2<T> {

    override val bean: BeanDefinition<T> = bean

    lateinit var instance: T

    override fun <T> create(parameters: () -> ParameterHolder): T = super.create(parameters)

    override fun <T> get(parameters: () -> ParameterHolder): InstanceResult<T> {
        val toCreate = !::instance.isInitialized
        if (toCreate) instance = create(parameters)
        return InstanceResult(instance as T, toCreate)
    }
}
