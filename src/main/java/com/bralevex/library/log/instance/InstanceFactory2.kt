package com.bralevex.library.log.instance

import com.bralevex.library.log.parameter.ParameterHolder
import org.koin.dsl.definition.BeanDefinition

/**
 * Keeps (or not) the instances of one definition.
 */
interface InstanceFactory2<T> {

    val bean: BeanDefinition<T>

    /**
     * This T is the method's own type parameter, separate from the interface's T. The cast in
     * create is unchecked, so a wrong type fails only where the caller uses the value.
     */
    fun <T> get(parameters: () -> ParameterHolder): InstanceResult<T>

    /**
     * Runs the definition's block with the parameters.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(parameters: () -> ParameterHolder): T = bean.definition.invoke(parameters()) as T
}
